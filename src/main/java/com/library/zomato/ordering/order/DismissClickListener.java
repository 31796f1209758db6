/*
 * Closes the filters page on click through toggleFiltersPage, without passing the selected filters
 * to the filter listener.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SearchFilterFragment fragment;

    DismissClickListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleFiltersPage();
    }
}
