/*
 * RxJava action bound to one HotelBookingsActivity; each emitted value is cast to ImageConfigItem
 * and passed with the activity to HotelBookingsActivity.onImageConfigReceived, so a value of
 * another type throws ClassCastException in call.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.ImageConfigItem;

final class HotelBookingsFavouriteCallback implements rx.functions.Action1{ 
	
	private final HotelBookingsActivity activity;
	
	private HotelBookingsFavouriteCallback(HotelBookingsActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelBookingsActivity activity){
		return new HotelBookingsFavouriteCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelBookingsActivity.onImageConfigReceived(activity, (ImageConfigItem)object );

	}
	
	
}
