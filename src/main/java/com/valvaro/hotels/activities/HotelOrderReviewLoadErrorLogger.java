/*
 * Stateless error action shared through instance(): it casts each value to Throwable and logs it
 * via Logger.logThrowable under HotelOrderReviewActivity.TAG.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewLoadErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewLoadErrorLogger instance = new HotelOrderReviewLoadErrorLogger();

	private HotelOrderReviewLoadErrorLogger(){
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
