package com.valvaro.hotels.activities;

/**
 * One shared stateless instance that sends load errors to the order review logger.
 */
final class HotelOrderReviewLoadErrorLogger implements i.d.c_2{ 
	
	private static final HotelOrderReviewLoadErrorLogger instance = new HotelOrderReviewLoadErrorLogger();

	private HotelOrderReviewLoadErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static i.d.c_2 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.logLoadError( (Throwable)object );

	}
	
	
}
