/*
 * RxJava action holding a HotelOrderReviewActivity; each emitted value is cast to BookingSummary
 * and delivered, with the activity, to the static HotelOrderReviewActivity.onBookingSummaryLoaded.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewResultCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewResultCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewResultCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onBookingSummaryLoaded(activity, (com.valvaro.hotels.models.BookingSummary)object );

	}
	
	
}
