/*
 * Gives RecyclerView grid items equal horizontal gaps, plus a top gap on every item after the
 * first row.
 */
package com.melrivel.piano.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int verticalSpacing;
    private int spacing;

    /**
     * 等间距Grid分隔线
     */
    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int spacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // Splits spacing between neighbours. With spanCount 3 and spacing 30, columns 0, 1 and 2
        // get left 0, 10, 20 and right 20, 10, 0, so each gap between two items totals 30 and
        // every item gives up 20.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }

}
