package com.valvaro.food.activity;

import com.zalreto.dfp.model.NativeTemplateAdHolder;
import i.d.o;

/**
 * Stateless, so one shared instance serves every caller; call casts its argument to
 * NativeTemplateAdHolder and forwards it.
 */
final class ListingModelMapper implements o {
	private static final ListingModelMapper instance = new ListingModelMapper();

	private ListingModelMapper() {
	}

	public static o getInstance() {
		return instance;
	}

	@Override
	public Object call(Object obj) {
		return FoodRestaurantListingActivity.mapAdHolder((NativeTemplateAdHolder) obj);
	}
}
