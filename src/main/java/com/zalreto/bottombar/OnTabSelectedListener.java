package com.zalreto.bottombar;

/**
 * Told the index of the bottom-bar tab that the user selected.
 */
public interface OnTabSelectedListener {

    void onTabSelected(int index);
}
