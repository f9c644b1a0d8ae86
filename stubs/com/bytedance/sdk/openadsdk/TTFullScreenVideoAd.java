// Plain stand-in for the bytedance ad SDK's TTFullScreenVideoAd (not served; not a rebuild):
// shows no ad, reports shown and then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onAdClose();
        });
    }

    /**
     * The real listener also has onAdVideoBarClick, onVideoComplete and onSkippedVideo, which are
     * absent here.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
