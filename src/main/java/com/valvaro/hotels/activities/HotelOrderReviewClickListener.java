/*
 * View click listener that keeps a HotelOrderReviewActivity and sends each click, together with
 * the clicked view, to the static HotelOrderReviewActivity.onViewClick.
 */
package com.valvaro.hotels.activities;

import android.view.View;

final class HotelOrderReviewClickListener implements View.OnClickListener{ 
	
	private final HotelOrderReviewActivity activity;
	
	private HotelOrderReviewClickListener(HotelOrderReviewActivity activity ){
		this.activity=activity;
		
	}
	
	public static View.OnClickListener create(HotelOrderReviewActivity activity){
		return new HotelOrderReviewClickListener(activity);
	}

	
	@Override
	public void onClick(View view) {
		 
		HotelOrderReviewActivity.onViewClick(activity, view );

	}
	
	
}
