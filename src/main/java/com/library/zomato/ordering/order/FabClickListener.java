package com.library.zomato.ordering.order;

import android.view.View;

/**
 * The floating order-count button of the home: opens the order history.
 */
class FabClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    FabClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.orderHistory(v);
    }
}
