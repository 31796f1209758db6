/*
 * Callable that captures a HotelOrderReviewActivity and two strings when created and, when
 * invoked, returns whatever HotelOrderReviewActivity.resolveValues produces from them; any
 * exception thrown by resolveValues propagates out of call unchanged.
 */
package com.valvaro.hotels.activities;

import java.util.concurrent.Callable;

final class HotelOrderReviewCallable implements Callable{ 
	
	private final HotelOrderReviewActivity activity;
	private final String first;
private final String second;

	private HotelOrderReviewCallable(HotelOrderReviewActivity activity ,String first,String second){
		this.activity=activity;
		this.first=first;
this.second=second;
	}
	
	public static Callable create(HotelOrderReviewActivity activity,String first,String second){
		return new HotelOrderReviewCallable(activity, first, second);
	}

	
	@Override
	public Object call() throws Exception {
		 
		return HotelOrderReviewActivity.resolveValues( activity, first, second );

	}
	
	
}
