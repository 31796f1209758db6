package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.UserAddress;

import java.util.ArrayList;

/**
 * A saved address in the home locality list (its row tag holds its index): selects it.
 */
class SavedAddressClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;
    final ArrayList<UserAddress> addresses;

    SavedAddressClickListener(ZomatoOrderingHome home, ArrayList<UserAddress> addresses) {
        this.home = home;
        this.addresses = addresses;
    }

    @Override
    public void onClick(View v) {
        home.selectAddress(addresses.get((Integer) v.getTag()));
    }
}
