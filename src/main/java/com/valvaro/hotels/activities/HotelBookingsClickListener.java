/*
 * Click listener that holds one HotelBookingsActivity and routes every click, with the clicked
 * view, to the static HotelBookingsActivity.onErrorViewClick; create() is the only way to build
 * one.
 */
package com.valvaro.hotels.activities;

import android.view.View;

final class HotelBookingsClickListener implements View.OnClickListener{ 
	
	private final HotelBookingsActivity activity;
	
	private HotelBookingsClickListener(HotelBookingsActivity activity ){
		this.activity=activity;
		
	}
	
	public static View.OnClickListener create(HotelBookingsActivity activity){
		return new HotelBookingsClickListener(activity);
	}

	
	@Override
	public void onClick(View view) {
		 
		HotelBookingsActivity.onErrorViewClick(activity, view);

	}
	
	
}
