/*
 * View click listener bound to one HotelDetailSummaryFragment. Each click hands the fragment and
 * the clicked view to HotelDetailSummaryFragment.lambda$onHiddenChanged$0.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class HotelDetailSummaryClickListener implements View.OnClickListener {
    /**
     * Set once by create; it is the first argument of every forwarded click.
     */
    private final HotelDetailSummaryFragment fragment;

    private HotelDetailSummaryClickListener(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        this.fragment = hotelDetailSummaryFragment;
    }

    public static View.OnClickListener create(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        return new HotelDetailSummaryClickListener(hotelDetailSummaryFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HotelDetailSummaryFragment.lambda$onHiddenChanged$0(this.fragment, view);
    }
}
