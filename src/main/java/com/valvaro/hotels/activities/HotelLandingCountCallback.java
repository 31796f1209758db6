/*
 * RxJava action that keeps one HotelLandingActivity and forwards each emitted value, cast to
 * Integer, to HotelLandingActivity.onCountUpdate with that activity.
 */
package com.valvaro.hotels.activities;

final class HotelLandingCountCallback implements rx.functions.Action1{ 
	
	private final HotelLandingActivity activity;
	
	private HotelLandingCountCallback(HotelLandingActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelLandingActivity activity){
		return new HotelLandingCountCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.onCountUpdate(activity, (Integer)object );

	}
	
	
}
