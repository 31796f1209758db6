/*
 * Reloads the restaurant results through the fragment's loadRestaurants when tapped.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	RefreshClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadRestaurants();
	}
}
