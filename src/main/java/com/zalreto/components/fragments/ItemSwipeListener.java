/*
 * Implemented by view holders that SwipeDeleteCallback notifies when it selects and clears them.
 */
package com.zalreto.components.fragments;

public interface ItemSwipeListener {

    void onSwipeStart();

    void onSwipeEnd();

}
