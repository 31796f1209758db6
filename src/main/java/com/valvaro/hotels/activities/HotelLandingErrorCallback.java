package com.valvaro.hotels.activities;

/**
 * Shared stateless instance that hands flag update errors to the landing activity for logging.
 */
final class HotelLandingErrorCallback implements i.d.c_2{ 
	
	private static final HotelLandingErrorCallback instance = new HotelLandingErrorCallback();

	private HotelLandingErrorCallback(){
		// avoid direct instantiation
		
	}
	
	public static i.d.c_2 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.logFlagUpdateError( (Throwable)object );

	}
	
	
}
