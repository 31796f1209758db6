/*
 * Makes a group of chip filters single-choice. A click flips the tapped item and turns every other
 * item off, removing their names from the selected filters, then redraws the chips and the footer.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.data.SubCategory;

import java.util.ArrayList;

class FilterToggleListener implements View.OnClickListener {
    final SearchFilterFragment fragment;
    final ArrayList items;
    final LinearLayout container;

    FilterToggleListener(SearchFilterFragment fragment, ArrayList items, LinearLayout container) {
        this.fragment = fragment;
        this.items = items;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();

        for (int i = 0; i < items.size(); i++) {
            if (index == i) {
                ((SubCategory) items.get(i)).setActive(!((SubCategory) items.get(index)).isActive());
            } else {
                ((SubCategory) items.get(i)).setActive(false);

                // Only the other items' filter keys are dropped here; the tapped item's key is
                // left as it is.
                if (fragment.selectedFilters.containsKey(((SubCategory) items.get(i)).getName())) {
                    fragment.selectedFilters.remove(((SubCategory) items.get(i)).getName());
                }
            }
        }

        fragment.populateChipOptions(container, items);
        fragment.updateFooterVisibility();
    }
}
