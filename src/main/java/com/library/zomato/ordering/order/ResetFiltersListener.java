/*
 * Resets the search filters to a single sort=popular entry, passes that map to the filter listener
 * with 0, then closes the filters page.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class ResetFiltersListener implements View.OnClickListener {
    final SearchFilterFragment fragment;

    ResetFiltersListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedFilters.clear();
        fragment.selectedFilters.put("sort", "popular");
        fragment.filterListener.onResponse(fragment.selectedFilters, 0);
        fragment.toggleFiltersPage();
    }
}
