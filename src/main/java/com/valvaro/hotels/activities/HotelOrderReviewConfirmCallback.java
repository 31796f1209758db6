/*
 * RxJava action bound to a HotelOrderReviewActivity; each emission is cast to Void, so the event
 * carries no usable value, and is passed with the activity to onConfirmEvent.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewConfirmCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewConfirmCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewConfirmCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onConfirmEvent(activity, (Void)object );

	}
	
	
}
