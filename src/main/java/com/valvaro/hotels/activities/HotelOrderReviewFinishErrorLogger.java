/*
 * Eagerly created singleton action that logs every Throwable it receives through
 * Logger.logThrowable with HotelOrderReviewActivity.TAG; the private constructor keeps instance()
 * the only source.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewFinishErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewFinishErrorLogger instance = new HotelOrderReviewFinishErrorLogger();

	private HotelOrderReviewFinishErrorLogger(){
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
