package com.valvaro.hotels.activities;

/**
 * Dialog events carry no payload; the Void value is only passed on with the activity.
 */
final class HotelOrderReviewDialogCallback implements i.d.c_2{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewDialogCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static i.d.c_2 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewDialogCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onDialogEvent(activity, (Void)object );

	}
	
	
}
