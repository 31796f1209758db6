/*
 * Stateless singleton action that forwards each received value to
 * HotelLandingActivity.logBooleanUpdateError; a value that is not a Throwable fails the cast in
 * call.
 */
package com.valvaro.hotels.activities;

final class HotelLandingErrorLogger implements rx.functions.Action1{ 
	
	private static final HotelLandingErrorLogger instance = new HotelLandingErrorLogger();

	private HotelLandingErrorLogger(){
		// avoid direct instantiation
		
	}
	
	public static rx.functions.Action1 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.logBooleanUpdateError( (Throwable)object );

	}
	
	
}
