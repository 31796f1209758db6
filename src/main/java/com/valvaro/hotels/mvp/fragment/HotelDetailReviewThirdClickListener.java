/*
 * View click listener bound to one HotelDetailReviewFragment. Every click passes that fragment and
 * the clicked view to HotelDetailReviewFragment.lambda$onViewCreated$6.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class HotelDetailReviewThirdClickListener implements View.OnClickListener {
    /**
     * Captured by create and handed over on each click.
     */
    private final HotelDetailReviewFragment fragment;

    private HotelDetailReviewThirdClickListener(HotelDetailReviewFragment hotelDetailReviewFragment) {
        this.fragment = hotelDetailReviewFragment;
    }

    public static View.OnClickListener create(HotelDetailReviewFragment hotelDetailReviewFragment) {
        return new HotelDetailReviewThirdClickListener(hotelDetailReviewFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HotelDetailReviewFragment.lambda$onViewCreated$6(this.fragment, view);
    }
}
