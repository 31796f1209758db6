/*
 * RxJava action holding a HotelOrderReviewActivity that reacts to each payload-free emission, cast
 * to Void, by calling the static HotelOrderReviewActivity.onRefreshEvent with that activity.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewRefreshCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewRefreshCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewRefreshCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onRefreshEvent(activity, (Void)object );

	}
	
	
}
