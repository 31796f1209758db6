package com.valvaro.hotels.activities;

/**
 * Confirm events carry no payload; the Void value is only passed on with the activity.
 */
final class HotelOrderReviewConfirmCallback implements i.d.c_2{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewConfirmCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static i.d.c_2 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewConfirmCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onConfirmEvent(activity, (Void)object );

	}
	
	
}
