/*
 * RxJava action bound to a HotelOrderReviewActivity that casts each emission to CharSequence and
 * forwards it, together with the activity, to HotelOrderReviewActivity.onTextEvent.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewTextCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewTextCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewTextCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onTextEvent(activity, (CharSequence)object );

	}
	
	
}
