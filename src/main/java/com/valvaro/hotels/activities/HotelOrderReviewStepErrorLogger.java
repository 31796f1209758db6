/*
 * Shared error action that casts each emitted value to Throwable and records it with
 * Logger.logThrowable under HotelOrderReviewActivity.TAG; it has no per-screen state.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewStepErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewStepErrorLogger instance = new HotelOrderReviewStepErrorLogger();

	private HotelOrderReviewStepErrorLogger(){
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
