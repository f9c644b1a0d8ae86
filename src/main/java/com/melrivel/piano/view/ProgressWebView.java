/*
 * WebView that adds its own horizontal ProgressBar as a child and drives it from the chrome
 * client's progress reports, with JavaScript turned on.
 */
package com.melrivel.piano.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that follows the page load and hides when the
 * page is done. Links open inside the view.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView's LayoutParams are absolute: full width, 8 pixels high, placed at x 0 and y 0.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, and the bar reappears on any later value below 100,
                // such as the start of a new page load.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
    }
}
