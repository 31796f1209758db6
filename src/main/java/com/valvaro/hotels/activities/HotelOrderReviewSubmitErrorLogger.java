package com.valvaro.hotels.activities;

/**
 * One shared stateless instance that sends submit event errors to the order review logger.
 */
final class HotelOrderReviewSubmitErrorLogger implements i.d.c_2{ 
	
	private static final HotelOrderReviewSubmitErrorLogger instance = new HotelOrderReviewSubmitErrorLogger();

	private HotelOrderReviewSubmitErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static i.d.c_2 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.logSubmitError( (Throwable)object );

	}
	
	
}
