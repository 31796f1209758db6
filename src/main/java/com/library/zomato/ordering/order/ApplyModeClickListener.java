/*
 * Hides the keyboard and asks the host activity to open its filter screen, passing the fragment's
 * extraText and filterParams. Only two host types are handled; any other host gets no filter
 * screen.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class ApplyModeClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	ApplyModeClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.hideKeyboard();
		// showFilters is reached through a cast to the concrete activity type, so a host of any
		// other type falls through both branches silently.
		if (owner.activity instanceof ZomatoOrderingHome) {
			((ZomatoOrderingHome) owner.activity).showFilters(owner.extraText,
					owner.filterParams);
		} else if (owner.activity instanceof RestaurantListActivity) {
			((RestaurantListActivity) owner.activity).showFilters(
					owner.extraText, owner.filterParams);
		}
	}
}
