/*
 * View click listener bound to one HotelDetailReviewFragment. Each click calls
 * HotelDetailReviewFragment.lambda$onViewCreated$4 with that fragment and the clicked view.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class HotelDetailReviewAltClickListener implements View.OnClickListener {
    /**
     * Set only through create and passed on every click.
     */
    private final HotelDetailReviewFragment fragment;

    private HotelDetailReviewAltClickListener(HotelDetailReviewFragment hotelDetailReviewFragment) {
        this.fragment = hotelDetailReviewFragment;
    }

    public static View.OnClickListener create(HotelDetailReviewFragment hotelDetailReviewFragment) {
        return new HotelDetailReviewAltClickListener(hotelDetailReviewFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HotelDetailReviewFragment.lambda$onViewCreated$4(this.fragment, view);
    }
}
