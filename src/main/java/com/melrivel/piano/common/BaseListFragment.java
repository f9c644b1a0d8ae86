/*
 * Base for fragments that put an ad before an action. It is registered with EventBus from onCreate
 * to onDestroy, and it reacts to AdCloseEvent only after it has called showAd itself.
 */
package com.melrivel.piano.common;

import android.os.Bundle;

import com.melrivel.piano.ad.AdManager;
import com.melrivel.piano.base.BaseFragment;
import com.melrivel.piano.event.AdCloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A tab page that shows an ad before it opens something: showAd() calls onAdShow() and, when that
 * ad closes, onAdClose(). Ads that other screens show do not call onAdClose().
 */
public abstract class BaseListFragment extends BaseFragment {
    /**
     * True from showAd until the next AdCloseEvent; it filters out close events caused by other
     * screens.
     */
    private boolean waitingForAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showAd() {
        waitingForAd = true;
        onAdShow();
        AdManager.getInstance().showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (waitingForAd) {
            // Cleared before the callback, so a duplicate event cannot run onAdClose twice.
            waitingForAd = false;
            onAdClose();
        }
    }

    protected abstract void onAdClose();

    protected abstract void onAdShow();
}
