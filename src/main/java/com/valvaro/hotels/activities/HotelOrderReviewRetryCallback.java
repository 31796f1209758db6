package com.valvaro.hotels.activities;

/**
 * Retry events carry no payload; the Void value is only passed on with the activity.
 */
final class HotelOrderReviewRetryCallback implements i.d.c_2{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewRetryCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static i.d.c_2 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewRetryCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onRetryEvent(activity, (Void)object );

	}
	
	
}
