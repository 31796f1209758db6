/*
 * Per-activity action that routes each emission, cast to Void so it carries no data, to
 * HotelOrderReviewActivity.onRetryEvent together with the stored activity.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewRetryCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewRetryCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewRetryCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onRetryEvent(activity, (Void)object );

	}
	
	
}
