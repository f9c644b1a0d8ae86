/*
 * Shows a static about screen with a fixed title, built from the about_ui layout; BaseActivity
 * calls getLayoutId and initData, and the top bar's back button closes the screen.
 */
package com.melrivel.piano.activty;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;
import com.melrivel.piano.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void initData() {

        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(view -> goBack(view));
    }

    private void goBack(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }
}
