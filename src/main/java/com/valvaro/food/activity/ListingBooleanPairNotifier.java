/*
 * Holds the listing activity, a FoodCart and a Pair from create and sends them, with each emitted
 * Boolean, to notifyListingBooleanPair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import com.valvaro.food.data.FoodCart;
import rx.functions.Action1;

final class ListingBooleanPairNotifier implements Action1 {
	private final FoodRestaurantListingActivity activity;
	private final FoodCart data;
	private final Pair pair;

	private ListingBooleanPairNotifier(FoodRestaurantListingActivity activity, FoodCart cart, Pair pair) {
		this.activity = activity;
		this.data = cart;
		this.pair = pair;
	}

	public static Action1 create(FoodRestaurantListingActivity activity, FoodCart foodCart, Pair pair) {
		return new ListingBooleanPairNotifier(activity, foodCart, pair);
	}

	@Override
	public void call(Object obj) {
		// Arguments go as activity, cart, pair, then the Boolean; the raw Pair's element types are
		// not checked here.
		FoodRestaurantListingActivity.notifyListingBooleanPair(this.activity, this.data, this.pair, (Boolean) obj);
	}
}
