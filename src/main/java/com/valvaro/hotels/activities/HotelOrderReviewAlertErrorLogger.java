/*
 * Logs each Throwable it receives via Logger.logThrowable under HotelOrderReviewActivity.TAG; the
 * eager static instance returned by instance() is the only object of this class.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewAlertErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewAlertErrorLogger instance = new HotelOrderReviewAlertErrorLogger();

	private HotelOrderReviewAlertErrorLogger(){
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
