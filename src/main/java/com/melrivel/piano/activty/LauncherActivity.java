/*
 * Runs the launch sequence: fetch a remote config, wait a second, load a splash ad, then open
 * MainActivity and close this screen. initData starts requestConfig, and either a response or the
 * third failure leads to scheduleSplash. startSplash loads the ad with a 3000 ms timeout, and an
 * ad error, a timeout, a skip, the end of the ad's time or a missing view each lead to goToMain.
 * The config's channel entry sets the shared ChannelUtils.adClickDisabled flag, which loadSplashAd
 * reads when it places the ad view. If the intent brought an existing task to the front, the
 * activity closes at once instead.
 */
package com.melrivel.piano.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melrivel.piano.MainActivity;
import com.melrivel.piano.R;
import com.melrivel.piano.ad.AdManagerHolder;
import com.melrivel.piano.ad.ChannelUtils;
import com.melrivel.piano.base.BaseActivity;
import com.melrivel.piano.entity.AdConfigModel;
import com.melrivel.piano.entity.ApiConfig;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    /**
     * Counts config request attempts, starting at 1. onError retries while it is 2 or less, so the
     * count goes 1 to 2 and then 2 to 3, and the third failure in a row (3 > 2) moves on to the
     * splash ad.
     */
    private int retryCount = 1;

    /**
     * finish() is overridden below to drop the transition animation, so the switch to MainActivity
     * happens without one.
     */
    private void goToMain() {
        //跳转MainActivity
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Posts this channel's config key as a form field. RxLife.toMain delivers results on the main
     * thread and ties the subscription to this activity's lifecycle.
     */
    private void requestConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", ChannelUtils.getConfigKey(activity));
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onError(Throwable e) {
                // The retry happens immediately with no delay. The splash ad is still shown after
                // the retries run out, so a config failure never stops the launch.
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount++;
                    requestConfig();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel data) {
                // Any response, even one with a failing code, leads on to the splash ad. Only a
                // success code with a non-null map updates the flag.
                if (data.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = data.getObj();
                    if (map != null) {
                        // Clicks are disabled only when the value stored under this app's channel
                        // string equals "1.5", ignoring case. A missing key gives null, which
                        // compares as false.
                        ChannelUtils.adClickDisabled = "1.5".equalsIgnoreCase(map.get(getString(R.string.channel)));
                    }
                }
                scheduleSplash();
            }

        });
    }

    /**
     * The Handler is created on the main thread, where the observer runs, so startSplash runs
     * there 1000 ms later.
     */
    private void scheduleSplash() {
        Handler handler = new Handler();
        handler.postDelayed(() -> startSplash(), 1000);
    }

    private void startSplash() {
        loadSplashAd();
    }


    private void loadSplashAd() {
        // Creates the loader from the shared AdManagerHolder and asks for a 1080x1920 image for
        // this channel's splash code id. The last argument to loadSplashAd, 3000, is the timeout
        // in milliseconds after which onTimeout fires.
        adNative = AdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ChannelUtils.getSplashCodeId(this))
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("LauncherActivity", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("LauncherActivity", "开屏广告请求成功");
                // With a null ad nothing else in this callback runs, and no navigation happens
                // here.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad view is shown only while the container is bound and the activity is not
                // finishing. Otherwise the app goes straight to MainActivity.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When the remote config disables clicks, both the container and the ad view
                    // are made non-clickable and disabled.
                    if (ChannelUtils.adClickDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }

                // Skipping the ad and running out its countdown both lead to MainActivity. Clicks
                // and shows are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("LauncherActivity", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("LauncherActivity", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("LauncherActivity", "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("LauncherActivity", "onAdTimeOver");
                        goToMain();
                    }
                });
                // 4: download interaction type
                if (ad.getInteractionType() == 4) {
                    // Only ads of interaction type 4 get a download listener. It sets active on
                    // the first progress event and ignores the other download callbacks.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean active = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!active) {
                                active = true;

                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
    }


    @Override
    protected void initData() {
        // When the launch intent brings an existing task to the front, this activity closes
        // without requesting config or loading an ad.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        requestConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the enter and exit animations for the transition that follows
        // finish.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before the content view is set, so both window
        // calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view so the container no longer holds it once the activity is
        // gone.
        if (mSplashContainer != null)
            mSplashContainer.removeAllViews();
        super.onDestroy();
    }
}
