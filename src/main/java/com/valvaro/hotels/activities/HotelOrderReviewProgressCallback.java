/*
 * Keeps a HotelOrderReviewActivity and calls HotelOrderReviewActivity.onProgressEvent with it for
 * every emission; the emitted value is cast to Void and so carries no data.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewProgressCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewProgressCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewProgressCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onProgressEvent(activity, (Void)object );

	}
	
	
}
