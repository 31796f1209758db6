/*
 * One shared instance logs each received Throwable with Logger.logThrowable and
 * HotelOrderReviewActivity.TAG; it keeps no fields besides that instance.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewPriceErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelOrderReviewPriceErrorLogger instance = new HotelOrderReviewPriceErrorLogger();

	private HotelOrderReviewPriceErrorLogger(){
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
