package com.melrivel.piano.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;

public class AboutActivity_ViewBinding implements Unbinder {

    /**
     * The layout passed as source must contain R.id.topbar, or topBar cannot be filled.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

}
