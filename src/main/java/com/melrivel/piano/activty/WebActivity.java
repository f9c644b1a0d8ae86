/*
 * Shows one web page, passed as the "url" extra, in a ProgressWebView under a top bar with a back
 * button, and also shows the shared ad. Callers open it through start, which puts the address in
 * that extra. initData reads it back and closes the screen at once when it is missing or empty,
 * before any view is set up.
 */
package com.melrivel.piano.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;
import com.melrivel.piano.ad.AdManager;
import com.melrivel.piano.base.BaseActivity;
import com.melrivel.piano.view.ProgressWebView;

public class WebActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Covers both a missing extra (null) and an empty one.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        topBar.setTitle("详情");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl(url);
        AdManager adManager = AdManager.getInstance();
        adManager.attach(this);
        adManager.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }
}
