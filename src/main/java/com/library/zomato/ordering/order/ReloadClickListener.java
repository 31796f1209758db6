/*
 * Asks the fragment to fetch more restaurant results through loadMoreRestaurants when tapped.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	ReloadClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.loadMoreRestaurants();
	}

}
