package com.valvaro.food.activity;

import android.support.v4.k.l;
import com.valvaro.food.data.FoodCart;
import i.d.c_2;

/**
 * Captures the cart and pair at creation, so the later Boolean result is paired with those exact
 * values.
 */
final class ListingBooleanPairHandler implements c_2 {
	private final FoodRestaurantListingActivity activity;
	private final FoodCart data;
	private final l pair;

	private ListingBooleanPairHandler(FoodRestaurantListingActivity activity, FoodCart cart, l pair) {
		this.activity = activity;
		this.data = cart;
		this.pair = pair;
	}

	public static c_2 create(FoodRestaurantListingActivity activity, FoodCart foodCart, l pair) {
		return new ListingBooleanPairHandler(activity, foodCart, pair);
	}

	@Override
	public void call(Object obj) {
		// A null Boolean passes the cast and reaches the handler with the captured cart and pair.
		FoodRestaurantListingActivity.handleListingBooleanPair(this.activity, this.data, this.pair, (Boolean) obj);
	}
}
