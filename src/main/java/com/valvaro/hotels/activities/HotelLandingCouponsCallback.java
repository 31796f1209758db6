/*
 * Holds a HotelLandingActivity and, for each emitted value, casts it to CouponsSelection and calls
 * HotelLandingActivity.onCouponsSelected with the activity and that selection.
 */
package com.valvaro.hotels.activities;

final class HotelLandingCouponsCallback implements rx.functions.Action1{ 
	
	private final HotelLandingActivity activity;
	
	private HotelLandingCouponsCallback(HotelLandingActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelLandingActivity activity){
		return new HotelLandingCouponsCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.onCouponsSelected(activity, (com.zalreto.coupons.CouponsSelection)object );

	}
	
	
}
