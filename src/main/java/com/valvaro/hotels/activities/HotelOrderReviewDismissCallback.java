package com.valvaro.hotels.activities;

/**
 * Dismiss events carry no payload; the Void value is only passed on with the activity.
 */
final class HotelOrderReviewDismissCallback implements i.d.c_2{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewDismissCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static i.d.c_2 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewDismissCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onDismissEvent(activity, (Void)object );

	}
	
	
}
