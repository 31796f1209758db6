/*
 * Func1 that casts each input to NativeTemplateAdHolder and returns mapAdHolder's result as its
 * output; unlike the Action1 handlers it yields a value.
 */
package com.valvaro.food.activity;

import com.zalreto.dfp.model.NativeTemplateAdHolder;
import rx.functions.Func1;

final class ListingModelMapper implements Func1 {
	private static final ListingModelMapper instance = new ListingModelMapper();

	private ListingModelMapper() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object obj) {
		return FoodRestaurantListingActivity.mapAdHolder((NativeTemplateAdHolder) obj);
	}
}
