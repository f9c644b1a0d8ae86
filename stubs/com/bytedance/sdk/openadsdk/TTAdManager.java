// Plain stand-in for the bytedance ad SDK's TTAdManager (not served; not a rebuild of the ad SDK).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
