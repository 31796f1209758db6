/*
 * Single shared RxJava error action that casts each value to Throwable and passes it to the static
 * HotelLandingActivity.logFlagUpdateError; it keeps no state of its own.
 */
package com.valvaro.hotels.activities;

final class HotelLandingErrorCallback implements rx.functions.Action1{ 
	
	private static final HotelLandingErrorCallback instance = new HotelLandingErrorCallback();

	private HotelLandingErrorCallback(){
		// avoid direct instantiation
		
	}
	
	public static rx.functions.Action1 instance() {
		return instance;
	}	

	
	@Override
	public void call(Object object) {
		 
		HotelLandingActivity.logFlagUpdateError( (Throwable)object );

	}
	
	
}
