/*
 * View click listener tied to one HotelDetailReviewFragment. Each click forwards the fragment and
 * the clicked view to HotelDetailReviewFragment.lambda$onViewCreated$2.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class HotelDetailReviewClickListener implements View.OnClickListener {
    /**
     * Captured by create; passed as the first argument on every click.
     */
    private final HotelDetailReviewFragment fragment;

    private HotelDetailReviewClickListener(HotelDetailReviewFragment hotelDetailReviewFragment) {
        this.fragment = hotelDetailReviewFragment;
    }

    public static View.OnClickListener create(HotelDetailReviewFragment hotelDetailReviewFragment) {
        return new HotelDetailReviewClickListener(hotelDetailReviewFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HotelDetailReviewFragment.lambda$onViewCreated$2(this.fragment, view);
    }
}
