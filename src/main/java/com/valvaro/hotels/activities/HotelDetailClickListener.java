/*
 * View.OnClickListener that forwards every click on the view it is attached to into onDetailClick
 * of the HotelDetailActivity captured by create.
 */
package com.valvaro.hotels.activities;

import android.view.View;

final class HotelDetailClickListener implements View.OnClickListener {

    private final HotelDetailActivity activity;

    private HotelDetailClickListener(HotelDetailActivity hotelDetailActivity) {
        this.activity = hotelDetailActivity;
    }

    public static View.OnClickListener create(HotelDetailActivity hotelDetailActivity) {
        return new HotelDetailClickListener(hotelDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onDetailClick(view);
    }
}
