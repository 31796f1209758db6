/*
 * Holds a HotelOrderReviewActivity and turns each emission into a call to
 * HotelOrderReviewActivity.onCouponEvent; the value is cast to Void, so only the event itself
 * matters.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewCouponCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewCouponCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewCouponCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onCouponEvent(activity, (Void)object );

	}
	
	
}
