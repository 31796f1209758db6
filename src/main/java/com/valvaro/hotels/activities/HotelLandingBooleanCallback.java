/*
 * Binds a HotelLandingActivity into an RxJava action: each emission is cast to Boolean and
 * forwarded to HotelLandingActivity.onBooleanUpdate together with the stored activity.
 */
package com.valvaro.hotels.activities;

final class HotelLandingBooleanCallback implements rx.functions.Action1{ 
	
	private final HotelLandingActivity activity;
	
	private HotelLandingBooleanCallback(HotelLandingActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelLandingActivity activity){
		return new HotelLandingBooleanCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.onBooleanUpdate(activity, (Boolean)object );

	}
	
	
}
