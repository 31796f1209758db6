/*
 * Action bound to a HotelOrderReviewActivity that casts each emitted value to CharSequence and
 * passes it, with the activity, to HotelOrderReviewActivity.onPriceEvent.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewPriceCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewPriceCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewPriceCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onPriceEvent(activity, (CharSequence)object );

	}
	
	
}
