/*
 * RxJava action that stores a HotelOrderReviewActivity and forwards each payload-free emission,
 * cast to Void, to the static HotelOrderReviewActivity.onDialogEvent with that activity.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewDialogCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewDialogCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewDialogCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onDialogEvent(activity, (Void)object );

	}
	
	
}
