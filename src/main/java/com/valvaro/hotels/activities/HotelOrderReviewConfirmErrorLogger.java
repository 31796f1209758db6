/*
 * Singleton error action that casts each value to Throwable and logs it with Logger.logThrowable
 * under HotelOrderReviewActivity.TAG; it needs no activity, so one instance is reused.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewConfirmErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewConfirmErrorLogger instance = new HotelOrderReviewConfirmErrorLogger();

	private HotelOrderReviewConfirmErrorLogger(){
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
