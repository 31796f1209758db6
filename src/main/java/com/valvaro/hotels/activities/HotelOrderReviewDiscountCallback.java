/*
 * Per-activity RxJava action: every emission is cast to Void and passed, along with the stored
 * HotelOrderReviewActivity, to HotelOrderReviewActivity.onDiscountEvent, which does the actual
 * work.
 */
package com.valvaro.hotels.activities;

final class HotelOrderReviewDiscountCallback implements rx.functions.Action1{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewDiscountCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static rx.functions.Action1 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewDiscountCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onDiscountEvent(activity, (Void)object );

	}
	
	
}
