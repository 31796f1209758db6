package com.library.zomato.ordering.views;

import android.view.View;

/**
 * Taps on the rows of an ordering list: a click and a long press on a row, and (for the screens
 * that use them) a row being selected or a view inside a row being tapped.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

    default void onItemSelected(View view, int position) {
    }

    default void onItemChildClick(View childView, int position) {
    }
}
