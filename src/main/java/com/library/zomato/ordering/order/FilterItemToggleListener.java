/*
 * Flips one filter item on or off when its view is clicked, then redraws the list options and the
 * footer. Other items keep their state, so several can be active at once.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.data.SubCategory;

import java.util.ArrayList;

class FilterItemToggleListener implements View.OnClickListener {
    final ArrayList items;
    final SearchFilterFragment fragment;
    final LinearLayout container;

    FilterItemToggleListener(SearchFilterFragment fragment, ArrayList items, LinearLayout container) {
        this.fragment = fragment;
        this.items = items;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the item's index as an Integer.
        int index = (int) v.getTag();

        ((SubCategory) items.get(index)).setActive(!((SubCategory) items.get(index)).isActive());
        fragment.populateListOptions(container, items);
        fragment.updateFooterVisibility();
    }
}
