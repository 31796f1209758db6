/*
 * Click handler that asks the location selection fragment to load its addresses again through
 * loadAddresses, and holds no state.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class LocationRefreshClickListener implements View.OnClickListener {
    final LocationSelectionFragment fragment;

    LocationRefreshClickListener(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadAddresses();
    }
}
