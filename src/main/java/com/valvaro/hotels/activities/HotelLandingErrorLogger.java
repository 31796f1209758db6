package com.valvaro.hotels.activities;

/**
 * Shared stateless instance that sends boolean update errors to the landing activity's logger.
 */
final class HotelLandingErrorLogger implements i.d.c_2{ 
	
	private static final HotelLandingErrorLogger instance = new HotelLandingErrorLogger();

	private HotelLandingErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static i.d.c_2 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.logBooleanUpdateError( (Throwable)object );

	}
	
	
}
