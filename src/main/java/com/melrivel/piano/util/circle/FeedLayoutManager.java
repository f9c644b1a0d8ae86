/*
 * A GridLayoutManager with nothing added; span count, orientation and reversal all come from the
 * caller.
 */
package com.melrivel.piano.util.circle;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of image tiles on the publish screen.
 */
public class FeedLayoutManager extends GridLayoutManager {
    public FeedLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
