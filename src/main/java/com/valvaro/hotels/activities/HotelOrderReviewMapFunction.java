/*
 * Stateless Func1 singleton that maps each CharSequence through the static
 * HotelOrderReviewActivity.mapText and returns that result as the mapped value.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewMapFunction implements rx.functions.Func1{ 
	
	private static final HotelOrderReviewMapFunction instance = new HotelOrderReviewMapFunction();

	private HotelOrderReviewMapFunction(){
		// avoid direct instantiation
		
	}
	
	public static rx.functions.Func1 instance() {
		return instance;
	}	

	
	@Override
	public Object call(Object object) {
		 
		return HotelOrderReviewActivity.mapText( (CharSequence)object );

		 
	}
	
	
}
