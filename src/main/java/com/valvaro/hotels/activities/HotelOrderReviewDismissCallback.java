/*
 * Wraps a HotelOrderReviewActivity so that each emitted event, cast to Void and therefore carrying
 * no data, triggers HotelOrderReviewActivity.onDismissEvent for that activity.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewDismissCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewDismissCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewDismissCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onDismissEvent(activity, (Void)object );

	}
	
	
}
