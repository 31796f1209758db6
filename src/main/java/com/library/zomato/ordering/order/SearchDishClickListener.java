/*
 * Only records a search-dish analytics event when tapped; it does not navigate anywhere.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.utils.AnalyticsTracker;

class SearchDishClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	SearchDishClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		AnalyticsTracker.trackEvent(
				owner.activity, "O2_SEARCH", "Dish", "SearchPage");
	}
}
