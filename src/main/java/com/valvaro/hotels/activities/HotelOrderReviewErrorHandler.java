/*
 * RxJava action that forwards each emitted Throwable to the onLoadError instance method of the
 * stored HotelOrderReviewActivity, rather than to a static logging method.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewErrorHandler implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewErrorHandler(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewErrorHandler(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		activity.onLoadError( (Throwable)object );

	}
	
	
}
