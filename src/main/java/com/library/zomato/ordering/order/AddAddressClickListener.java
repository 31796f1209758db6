package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The "add address" row of the address list: opens the add-address screen.
 */
class AddAddressClickListener implements View.OnClickListener {

    final AddressSelectionFragment fragment;

    AddAddressClickListener(AddressSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddAddress();
    }
}
