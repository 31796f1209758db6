/*
 * RxJava Action1<Void> bound to one HotelDetailSummaryFragment. Each event goes to
 * HotelDetailSummaryFragment.lambda$onViewCreated$1 together with that fragment.
 */
package com.valvaro.hotels.mvp.fragment;

final class HotelDetailSummaryVoidCallback implements rx.functions.Action1<Void> {
    private final HotelDetailSummaryFragment fragment;

    private HotelDetailSummaryVoidCallback(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        this.fragment = hotelDetailSummaryFragment;
    }

    public static rx.functions.Action1<Void> create(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        return new HotelDetailSummaryVoidCallback(hotelDetailSummaryFragment);
    }

    @Override
    public void call(Void event) {
        // The event is a Void, which can only be null.
        HotelDetailSummaryFragment.lambda$onViewCreated$1(this.fragment, event);
    }
}
