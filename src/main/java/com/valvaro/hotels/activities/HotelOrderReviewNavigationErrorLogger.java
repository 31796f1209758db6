/*
 * Singleton error action for a HotelOrderReviewActivity stream: each value is cast to Throwable
 * and passed to Logger.logThrowable tagged with HotelOrderReviewActivity.TAG.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewNavigationErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewNavigationErrorLogger instance = new HotelOrderReviewNavigationErrorLogger();

	private HotelOrderReviewNavigationErrorLogger(){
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
