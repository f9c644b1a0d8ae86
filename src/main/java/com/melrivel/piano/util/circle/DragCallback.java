/*
 * ItemTouchHelper callback for the image grid. Image tiles may be dragged in all four directions,
 * the add tile not at all, and swiping is off. Moves and state changes go straight to the
 * DragStateListener. While dragging, it checks whether the tile has reached the delete area,
 * toggles the hint on each change and reports a release there. setDragListener must run before any
 * drag, because the listener is called without a null check.
 */
package com.melrivel.piano.util.circle;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.piano.R;

/**
 * Lets the image tiles (not the add tile, view type 0) be dragged to reorder them, or onto the
 * delete area rl_delete to remove them.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    private DragStateListener listener;
    /**
     * The last hint state sent, so showDeleteHint fires only when the state changes.
     */
    private boolean overDelete;

    public void setDragListener(DragStateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == 0) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return listener.onItemMove(viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        listener.onItemStateChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View deleteArea = recyclerView.getRootView().findViewById(R.id.rl_delete);
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || deleteArea == null) {
            return;
        }
        int[] area = new int[2];
        deleteArea.getLocationOnScreen(area);
        int[] item = new int[2];
        viewHolder.itemView.getLocationOnScreen(item);
        // Over means the tile's bottom edge has reached the area's top, in screen coordinates.
        // Example: a tile at y 1500 with height 200 ends at 1700, so an area starting at 1650
        // counts as over.
        boolean over = item[1] + viewHolder.itemView.getHeight() >= area[1];
        if (over != overDelete) {
            overDelete = over;
            listener.showDeleteHint(over);
        }
        // Released over the area: the tile goes, once.
        if (over && !isCurrentlyActive && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION
                && viewHolder.itemView.getVisibility() == View.VISIBLE) {
            // After release, onChildDraw keeps running while the tile settles, so this point can
            // be reached on several frames. The position and visibility checks skip it once the
            // listener has removed or hidden the tile.
            listener.onItemSwiped(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Reset whenever a drag ends, so the next drag starts with the hint off and its first
        // frame over the area turns it on.
        overDelete = false;
        listener.showDeleteHint(false);
        listener.resetDrag();
    }
}
