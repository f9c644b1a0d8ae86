// Plain stand-in for the bytedance ad SDK's TTSplashAd (not served; not a rebuild, no real ad): a
// plain view counting down "跳过 3".."1" once attached, then onAdTimeOver; a tap on it: onAdSkip.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final TextView skip;
    private AdInteractionListener listener;
    private int left = 3;
    private boolean over;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x2E, 0x3A, 0x59));
        skip = new TextView(context);
        skip.setTextColor(Color.WHITE);
        skip.setPadding(32, 16, 32, 16);
        skip.setText("跳过 " + left);
        skip.setOnClickListener(v -> end(false));
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // posted, so a listener set right after addView still hears onAdShow
                main.post(() -> {
                    if (listener != null) listener.onAdShow(view, getInteractionType());
                    main.postDelayed(TTSplashAd.this::tick, 1000);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                main.removeCallbacksAndMessages(null);
            }
        });
    }

    private void tick() {
        if (over) return;
        if (--left <= 0) {
            end(true);
        } else {
            skip.setText("跳过 " + left);
            main.postDelayed(this::tick, 1000);
        }
    }

    private void end(boolean timeOver) {
        if (over) return;
        over = true;
        main.removeCallbacksAndMessages(null);
        if (listener == null) return;
        if (timeOver) listener.onAdTimeOver();
        else listener.onAdSkip();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        // Fixed at 2, whereas the real SDK reports the loaded ad's own interaction type.
        return 2;
    }

    /**
     * Empty here; the real SDK reports a download ad's progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        /**
         * Never called by this stub; the real SDK calls it when the ad is tapped.
         */
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
