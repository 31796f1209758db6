/*
 * Keeps exactly one sort option selected: a click makes the tapped item active and every other
 * item inactive, then redraws the sort options and the footer.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.data.SubCategory;

import java.util.ArrayList;

class SingleFilterSelectListener implements View.OnClickListener {
    final SearchFilterFragment fragment;
    final ArrayList items;
    final LinearLayout container;

    SingleFilterSelectListener(SearchFilterFragment fragment, ArrayList items, LinearLayout container) {
        this.fragment = fragment;
        this.items = items;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the option's index as an Integer.
        int index = (int) v.getTag();

        for (int i = 0; i < items.size(); i++) {
            if (index == i) {
                // Only a newly chosen item writes its name and type into the selected filters;
                // tapping the active one again changes nothing.
                if (!((SubCategory) items.get(i)).isActive()) {
                    ((SubCategory) items.get(i)).setActive(true);
                    fragment.selectedFilters.put(((SubCategory) items.get(i)).getName(), ((SubCategory) items.get(i)).getType());
                }
            } else {
                ((SubCategory) items.get(i)).setActive(false);
            }
        }

        fragment.populateSortOptions(container, items);
        fragment.updateFooterVisibility();
    }
}
