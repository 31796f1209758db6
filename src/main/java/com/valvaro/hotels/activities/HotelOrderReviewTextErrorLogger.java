/*
 * Stateless singleton error action that casts each value to Throwable and logs it through
 * Logger.logThrowable using HotelOrderReviewActivity.TAG as the tag.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewTextErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewTextErrorLogger instance = new HotelOrderReviewTextErrorLogger();

	private HotelOrderReviewTextErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static rx.functions.Action1 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		com.zalreto.utilities.Logger.logThrowable(HotelOrderReviewActivity.TAG, (Throwable)object);

	}
	
	
}
