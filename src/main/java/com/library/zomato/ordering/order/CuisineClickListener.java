/*
 * Handles a tap on one cuisine tile. It logs an analytics event, then opens RestaurantListActivity
 * for that cuisine and the current locality, expecting a result back.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.utils.AnalyticsTracker;

import java.util.HashMap;

class CuisineClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;
	/**
	 * Index into owner.cuisineFilters, fixed when the listener is created, so it must still match
	 * the list when the tap arrives.
	 */
	final int position;

	CuisineClickListener(RestaurantSearchFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Analytics runs in its own try block so that a failure here, including a bad index, does
		// not prevent the navigation step.
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			if (owner.nearbyResults != null
					&& owner.nearbyResults.getCart() != null) {
				params.put("location", owner.nearbyResults.getCart()
						.getAreaName());
			}
			params.put(
					"cuisine",
					owner.cuisineFilters
					.get(position).getName());
			AnalyticsTracker.logEvent(
					"ZomatoClickCuisine", "clickStream",
					params);
		} catch (Throwable ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		try {
			Intent cuisineIntent = new Intent(owner.activity,
					RestaurantListActivity.class);
			cuisineIntent.putExtra("BUNDLE_KEY_LOCALITY_ID",
					owner.subzoneId);
			// The cuisine is passed by its rank, converted to a String, rather than by its name;
			// the name is used only for analytics.
			cuisineIntent.putExtra(
					"cuisine",
					String.valueOf(owner.cuisineFilters
							.get(position).getRank()));
			// Started for a result with owner.resultRequestCode, so the fragment can recognise the
			// reply in its result callback. An ArrayIndexOutOfBoundsException skips the launch
			// without any message.
			owner.startActivityForResult(cuisineIntent,
					owner.resultRequestCode);

		} catch (ArrayIndexOutOfBoundsException aex) {

		}
	}

}
