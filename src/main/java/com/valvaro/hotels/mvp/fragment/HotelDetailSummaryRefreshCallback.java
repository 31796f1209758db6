/*
 * RxJava Action1<Void> bound to one HotelDetailSummaryFragment. Each event is forwarded with that
 * fragment to HotelDetailSummaryFragment.lambda$new$8.
 */
package com.valvaro.hotels.mvp.fragment;

final class HotelDetailSummaryRefreshCallback implements rx.functions.Action1<Void> {
    private final HotelDetailSummaryFragment fragment;

    private HotelDetailSummaryRefreshCallback(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        this.fragment = hotelDetailSummaryFragment;
    }

    public static rx.functions.Action1<Void> create(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        return new HotelDetailSummaryRefreshCallback(hotelDetailSummaryFragment);
    }

    @Override
    public void call(Void event) {
        // The Void event can only be null and is passed through as it is.
        HotelDetailSummaryFragment.lambda$new$8(this.fragment, event);
    }
}
