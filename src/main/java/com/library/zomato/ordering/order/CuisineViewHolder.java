/*
 * Caches one cuisine row's subviews in the row's tag, so CuisineAdapter can rebind recycled rows
 * without repeating findViewById lookups.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.ui.IconFont;

class CuisineViewHolder {
    RelativeLayout itemLayout;
    TextView nameView;
    IconFont iconView;
    View divider;
    final CuisineAdapter adapter;

    CuisineViewHolder(CuisineAdapter adapter) {
        this.adapter = adapter;
    }
}
