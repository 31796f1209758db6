/*
 * Shared, stateless error action: each value is cast to Throwable and written with
 * Logger.logThrowable using HotelOrderReviewActivity.TAG as the log tag.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewErrorLogger instance = new HotelOrderReviewErrorLogger();

	private HotelOrderReviewErrorLogger(){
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
