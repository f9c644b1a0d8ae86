/*
 * Connects FeedBackActivity to its layout by storing the required topbar view in topBar and giving
 * the submit view a click handler that forwards to the activity's onClick.
 */
package com.melrivel.piano.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;

public class FeedBackActivity_ViewBinding implements Unbinder {

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // DebouncingOnClickListener ignores a second click that comes in before the first is
        // handled, so a fast double tap calls onClick once.
        Utils.findRequiredView(source, R.id.submit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
