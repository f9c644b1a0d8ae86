// Plain stand-in for the bytedance ad SDK's TTAdSdk (not served; not a rebuild of the ad SDK).
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
