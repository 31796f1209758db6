/*
 * Receives reorder and removal requests, such as SwipeDeleteCallback's drags and swipes.
 */
package com.zalreto.components.fragments;

public interface ItemMoveListener {
    boolean onItemMoved(int fromPosition, int toPosition);

    void onItemRemoved(int position);
}
