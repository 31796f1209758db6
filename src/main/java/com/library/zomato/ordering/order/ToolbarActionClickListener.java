/*
 * Handles the toolbar action by calling the host activity: the ordering home toggles its locality
 * search, and the restaurant list opens location selection. Any other host, or a null activity,
 * does nothing.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class ToolbarActionClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	ToolbarActionClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity != null
				&& owner.activity instanceof ZomatoOrderingHome) {
			((ZomatoOrderingHome) owner.activity)
					.toggleLocalitySearch();
		} else if (owner.activity != null
				&& owner.activity instanceof RestaurantListActivity) {
			((RestaurantListActivity) owner.activity)
					.openLocationSelection();
		}
	}

}
