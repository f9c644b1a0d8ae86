/*
 * Receives the adapter position of a tapped image tile.
 */
package com.melrivel.piano.util.circle;

public interface ItemActionListener {
    void onItemClick(int position);
}
