/*
 * RxJava action tied to a HotelOrderReviewActivity: every emission is cast to Void and passed with
 * the activity to HotelOrderReviewActivity.onSubmitEvent, which performs the handling.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewSubmitCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewSubmitCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewSubmitCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onSubmitEvent(activity, (Void)object );

	}
	
	
}
