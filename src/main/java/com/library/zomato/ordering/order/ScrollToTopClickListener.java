/*
 * Refreshes the cuisine list, toggles the cuisine page, then selects row 0 of the cuisines list so
 * the list is shown from the top.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.ListView;

import com.library.zomato.ordering.R;

class ScrollToTopClickListener implements View.OnClickListener {
    final SearchFilterFragment fragment;

    ScrollToTopClickListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.cuisineAdapter != null && !fragment.cuisineAdapter.isEmpty()) {
            fragment.cuisineAdapter.notifyDataSetChanged();
        }

        fragment.toggleCuisinePage();
        ((ListView) fragment.cuisinePage.findViewById(R.id.cuisines_list)).setSelection(0);
    }
}
