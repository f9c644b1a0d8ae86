/*
 * Loads one full-screen video ad per request from the ad SDK, using the channel's code id, and
 * shows it on the activity last given to attach. show() and showAd() differ only in the event
 * posted on EventBus when the ad closes, so listeners can tell whose ad it was. attach must have
 * been called before an ad loads, because the loaded ad is shown on that stored activity.
 */
package com.melrivel.piano.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.melrivel.piano.App;
import com.melrivel.piano.event.AdCloseEvent;
import com.melrivel.piano.event.AdDialogCloseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the full-screen ads. showAd() posts AdCloseEvent when its ad closes, attach(..) + show()
 * posts AdDialogCloseEvent; an ad that fails to load counts as closed, so nobody waits on it.
 */
public class AdManager {
    private static AdManager instance;
    private Activity activity;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        loadAd(new AdDialogCloseEvent());
    }

    public void showAd() {
        loadAd(new AdCloseEvent());
    }

    /**
     * Each call creates a fresh TTAdNative from the application context; the activity is needed
     * only to display the ad.
     */
    private void loadAd(Object closeEvent) {
        TTAdNative adNative = AdManagerHolder.get().createAdNative(App.getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ChannelUtils.getSplashCodeId(App.getContext()))
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error posts the same event a close would, so code waiting on this request
                // is released either way.
                EventBus.getDefault().post(closeEvent);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        EventBus.getDefault().post(closeEvent);
                    }
                });
                // Shown on the activity held in the field, which is whatever attach stored last.
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
