package com.valvaro.hotels.activities;

/**
 * Single stateless instance that hands result errors to the order review activity's logger.
 */
final class HotelOrderReviewErrorLogger implements i.d.c_2{ 
	
	private static final HotelOrderReviewErrorLogger instance = new HotelOrderReviewErrorLogger();

	private HotelOrderReviewErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static i.d.c_2 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.logResultError( (Throwable)object );

	}
	
	
}
