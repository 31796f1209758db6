package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The "add address" row of the home locality list: opens the add-address screen.
 */
class HomeAddAddressClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    HomeAddAddressClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.openAddAddress();
    }
}
