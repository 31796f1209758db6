/*
 * Singleton RxJava action that logs each received Throwable through Logger.logThrowable, tagged
 * with HotelOrderReviewActivity.TAG; it holds no activity reference, so the one instance can be
 * shared.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewAlertCallback implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewAlertCallback instance = new HotelOrderReviewAlertCallback();

	private HotelOrderReviewAlertCallback(){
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
