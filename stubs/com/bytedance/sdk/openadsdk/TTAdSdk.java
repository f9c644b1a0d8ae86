// Plain stand-in for the Pangle / bytedance ad SDK (com.pangle.cn:ads-sdk-pro, not served), not a
// rebuild of it: it shows no real ad.
// TTAdSdk: gives the one TTAdManager.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
