/*
 * Thin access to the ad SDK's global manager, which is used to create ad loaders.
 */
package com.melrivel.piano.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
