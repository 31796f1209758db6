package com.valvaro.hotels.activities;

/**
 * One shared stateless instance that sends step event errors to the order review logger.
 */
final class HotelOrderReviewStepErrorLogger implements i.d.c_2{ 
	
	private static final HotelOrderReviewStepErrorLogger instance = new HotelOrderReviewStepErrorLogger();

	private HotelOrderReviewStepErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static i.d.c_2 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.logStepError( (Throwable)object );

	}
	
	
}
