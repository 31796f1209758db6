/*
 * Opens a restaurant's menu when its row is tapped, passing the id, the getIsDominos() value and
 * the row's child position to the adapter's fragment.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.Restaurant;

class RestaurantClickListener implements View.OnClickListener {
    final SectionedListModel adapter;
    final Restaurant restaurant;
    final int position;
    RestaurantClickListener(SectionedListModel adapter, Restaurant restaurant, int position) {
        super();
        this.adapter = adapter;
        this.restaurant = restaurant;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This is the same rule SectionedListModel uses to hide rows: a null restaurant, or an id
        // of 0 or less where getIsDominos() is not 1, is ignored.
        if(this.restaurant == null || (this.restaurant.getId() <= 0 && this.restaurant.getIsDominos() != 1))
            return;

        this.adapter.fragment.openRestaurantMenu(restaurant.getId(), restaurant.getIsDominos(), position);
    }
}
