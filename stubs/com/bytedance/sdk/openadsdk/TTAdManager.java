// Plain stand-in for the Pangle / bytedance ad SDK (com.pangle.cn:ads-sdk-pro, not served), not a
// rebuild of it: it shows no real ad.
// TTAdManager: makes TTAdNative loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
