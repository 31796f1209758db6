/*
 * Func1 that holds a HotelOrderReviewActivity and maps each emitted TravellerDetails to whatever
 * HotelOrderReviewActivity.mapTravellerDetails returns for that activity and value; this class
 * does not fix the result type.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.TravellerDetails;

final class HotelOrderReviewMappingFunction implements rx.functions.Func1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewMappingFunction(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Func1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewMappingFunction(activity);
	}

	
	@Override
	public Object call(Object object) {
		 
		return HotelOrderReviewActivity.mapTravellerDetails(activity, (TravellerDetails)object );

		 
	}
	
	
}
