/*
 * Opens the delivery menu for a restaurant, first asking the user to choose a mode only when both
 * delivery and pickup are available.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.Restaurant;

class DeliveryClickListener implements View.OnClickListener {
    final TabDetailsFragment fragment;
    final Restaurant restaurant;

    DeliveryClickListener(TabDetailsFragment fragment, Restaurant restaurant) {
        super();
        this.fragment = fragment;
        this.restaurant = restaurant;
    }

    @Override
        public void onClick(View v) {
            // With one mode or neither there is nothing to choose, so the menu opens directly and
            // preferredMode is not touched here.
            boolean showDialog = this.restaurant.getDeliveryInfo().isDeliveryAvailable() && this.restaurant.getDeliveryInfo().isPickupAvailable();
            if(showDialog) {
                this.fragment.showDeliveryModeDialog(true);
            } else {
                this.fragment.openDeliveryMenu();
            }
    }
}
