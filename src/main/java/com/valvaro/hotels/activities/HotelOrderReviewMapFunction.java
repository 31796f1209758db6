package com.valvaro.hotels.activities;

/**
 * Stateless mapping that turns each CharSequence into whatever mapText returns for it.
 */
final class HotelOrderReviewMapFunction implements i.d.o{ 
	
	private static final HotelOrderReviewMapFunction instance = new HotelOrderReviewMapFunction();

	private HotelOrderReviewMapFunction(){
		// avoid direct instantiation
		
	}
	
	public static i.d.o instance() {
		return instance;
	}	

	
	@Override
	public Object call(Object object) {
		 
		return HotelOrderReviewActivity.mapText( (CharSequence)object );

		 
	}
	
	
}
