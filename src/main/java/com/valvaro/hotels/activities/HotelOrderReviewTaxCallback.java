/*
 * Holds a HotelOrderReviewActivity and calls HotelOrderReviewActivity.onTaxEvent with it for each
 * emission, casting the emitted value to Void because it carries no data.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewTaxCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewTaxCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewTaxCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onTaxEvent(activity, (Void)object );

	}
	
	
}
