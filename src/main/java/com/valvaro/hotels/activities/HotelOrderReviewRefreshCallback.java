package com.valvaro.hotels.activities;

/**
 * Refresh events carry no payload; the Void value is only passed on with the activity.
 */
final class HotelOrderReviewRefreshCallback implements i.d.c_2{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewRefreshCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static i.d.c_2 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewRefreshCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onRefreshEvent(activity, (Void)object );

	}
	
	
}
