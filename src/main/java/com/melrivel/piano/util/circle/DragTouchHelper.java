/*
 * An ItemTouchHelper that can only be built with a DragCallback.
 */
package com.melrivel.piano.util.circle;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DragTouchHelper extends ItemTouchHelper {
    public DragTouchHelper(DragCallback callback) {
        super(callback);
    }
}
