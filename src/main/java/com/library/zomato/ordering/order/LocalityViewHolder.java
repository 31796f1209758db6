/*
 * Caches a locality row's root layout and name view, so getView can rebind a recycled row without
 * looking them up again.
 */
package com.library.zomato.ordering.order;

import android.widget.LinearLayout;
import android.widget.TextView;

class LocalityViewHolder {
    final LocalityArrayAdapter adapter;
    LinearLayout rootLayout;
    TextView nameView;

    LocalityViewHolder(LocalityArrayAdapter adapter) {
        this.adapter = adapter;
    }
}
