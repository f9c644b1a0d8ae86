// Plain stand-in for the Pangle / bytedance ad SDK (com.pangle.cn:ads-sdk-pro, not served), not a
// rebuild of it: it shows no real ad.
// TTAdNative: "loads" a placeholder splash or an empty full-screen ad, answering on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        Log.d("TTAdNative", "splash placeholder for " + slot + " (timeout " + timeoutMs + " ms)");
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Log.d("TTAdNative", "empty full-screen ad for " + slot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }
}
