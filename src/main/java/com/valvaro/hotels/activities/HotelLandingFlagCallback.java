/*
 * RxJava action tied to one HotelLandingActivity that casts each emission to Boolean and hands it,
 * with the activity, to HotelLandingActivity.onFlagUpdate.
 */
package com.valvaro.hotels.activities;

final class HotelLandingFlagCallback implements rx.functions.Action1{ 
	
	private final HotelLandingActivity activity;
	
	private HotelLandingFlagCallback(HotelLandingActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelLandingActivity activity){
		return new HotelLandingFlagCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.onFlagUpdate(activity, (Boolean)object );

	}
	
	
}
