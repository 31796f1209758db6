package com.valvaro.hotels.activities;

/**
 * Coupon events carry no payload; the Void value is only passed on with the activity.
 */
final class HotelOrderReviewCouponCallback implements i.d.c_2{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewCouponCallback(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static i.d.c_2 create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewCouponCallback(activity);
	}

	
	@Override
	public void call(Object object) {
		 
		HotelOrderReviewActivity.onCouponEvent(activity, (Void)object );

	}
	
	
}
