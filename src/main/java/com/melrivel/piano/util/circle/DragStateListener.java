/*
 * Callbacks that DragCallback makes into the publish screen during a tile drag.
 */
package com.melrivel.piano.util.circle;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What DragCallback asks of the screen while a tile is dragged.
 */
public interface DragStateListener {
    /**
     * highlight is true while the dragged tile is over the delete area.
     */
    void showDeleteHint(boolean highlight);

    /**
     * Called from clearView once a drag has ended.
     */
    void resetDrag();

    /**
     * Return true if the tile was moved, as ItemTouchHelper expects from onMove.
     */
    boolean onItemMove(RecyclerView.ViewHolder sourceHolder, RecyclerView.ViewHolder targetHolder);

    void onItemStateChanged(RecyclerView.ViewHolder itemHolder, int actionState);

    /**
     * The tile was released over the delete area.
     */
    void onItemSwiped(RecyclerView.ViewHolder itemHolder);
}
