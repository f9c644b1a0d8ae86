/*
 * Base for the app's fragments, built on QMUIFragment. onCreateView inflates getLayoutId(), binds
 * ButterKnife views to it, then calls initView and initData before returning the view. One
 * loadingDialog at a time is shown or replaced through showLoadingDialog and cancelled in
 * onDestroy.
 */
package com.melrivel.piano.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected View onCreateView() {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected void initView() {
    }

    public void dismissLoadingDialog() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
    public void showLoadingDialog(String msg) {
        dismissLoadingDialog();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        // Not cancelable, so neither back nor an outside tap closes it; only dismissLoadingDialog
        // or onDestroy do.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(tipDialog != null){
            tipDialog.cancel();
            tipDialog = null;
        }
        if(loadingDialog != null){
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
