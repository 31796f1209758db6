package com.valvaro.hotels.activities;

/**
 * Submit events carry no payload; the Void value is only passed on with the activity.
 */
final class HotelOrderReviewSubmitCallback implements i.d.c_2{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewSubmitCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static i.d.c_2 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewSubmitCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onSubmitEvent(activity, (Void)object );

	}
	
	
}
