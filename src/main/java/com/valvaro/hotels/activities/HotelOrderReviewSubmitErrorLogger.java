/*
 * Eager singleton that logs each Throwable it receives via Logger.logThrowable with
 * HotelOrderReviewActivity.TAG; since it keeps no state, instance() always returns the same
 * object.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewSubmitErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewSubmitErrorLogger instance = new HotelOrderReviewSubmitErrorLogger();

	private HotelOrderReviewSubmitErrorLogger(){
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
