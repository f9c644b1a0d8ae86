package com.melrivel.piano.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;

public class FeedBackActivity_ViewBinding implements Unbinder {

    /**
     * target is final so the anonymous listener can call into it, and the layout must contain
     * R.id.submit.
     */
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        c.b(source, R.id.submit, "method 'onClick'").setOnClickListener(new b() {
            public void a(View view) {
                target.onClick(view);
            }
        });
    }

}
