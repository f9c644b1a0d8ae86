/*
 * Base screen for the app's activities, built on QMUIActivity. onCreate runs a fixed sequence:
 * register with the default EventBus, play the push-in transition, inflate the subclass's
 * getLayoutId() layout, set the status-bar flags, bind ButterKnife views, then call initView and
 * initData. The three tip methods share one toastDialog slot, so only the newest tip stays up,
 * while loadingDialog stays until it is dismissed. Ad-close events are handed to empty hooks that
 * subclasses override, and onDestroy unregisters from the bus and cancels both dialogs.
 */
package com.melrivel.piano.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.melrivel.piano.R;
import com.melrivel.piano.event.AdCloseEvent;
import com.melrivel.piano.event.AdDialogCloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends QMUIActivity {
    protected Context activity;
    private QMUITipDialog loadingDialog;
    /**
     * Shared by showInfoDialog, showSuccessDialog and showErrorDialog; each new tip closes and
     * replaces the previous one.
     */
    private QMUITipDialog toastDialog;

    private void dismissToastDialog() {
        if (toastDialog != null && toastDialog.isShowing()) {
            toastDialog.dismiss();
        }
    }

    /**
     * Dismisses but keeps the reference; only showLoadingDialog and onDestroy set the field back
     * to null.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showInfoDialog(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissToastDialog();
        toastDialog = builder.create();
        toastDialog.show();
        // A tip still shown is closed first. This one closes itself after 1000 ms through the
        // view's message queue, closing whatever toastDialog holds at that moment, which is the
        // newest tip if another was shown in between.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToastDialog();
            }
        }, 1000);

    }

    public void showLoadingDialog(String msg) {
        // Closing the old dialog before building a new one keeps a second loading dialog from
        // stacking over the first.
        dismissLoadingDialog();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }


    /**
     * Same flow as showInfoDialog with a success icon, including the shared slot and the 1000 ms
     * close.
     */
    public void showSuccessDialog(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        dismissToastDialog();
        toastDialog = builder.create();
        toastDialog.show();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToastDialog();
            }
        }, 1000);

    }

    /**
     * Same flow again, with the fail icon.
     */
    public void showErrorDialog(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        dismissToastDialog();
        toastDialog = builder.create();
        toastDialog.show();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToastDialog();
            }
        }, 1000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        onAdClosed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        onAdDialogClosed();
    }

    protected void onAdClosed() {
    }

    protected void onAdDialogClosed() {
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the back animations replace the default closing
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must follow setContentView, because binding looks up views in the inflated layout;
        // initView and initData can then use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (toastDialog != null) {
            toastDialog.cancel();
            toastDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
