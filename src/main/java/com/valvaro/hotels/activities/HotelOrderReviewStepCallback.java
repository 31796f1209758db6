/*
 * Stores a HotelOrderReviewActivity and forwards each emitted event, cast to Void, to
 * HotelOrderReviewActivity.onStepEvent along with that activity.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewStepCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewStepCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewStepCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onStepEvent(activity, (Void)object );

	}
	
	
}
