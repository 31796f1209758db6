package com.valvaro.hotels.mvp.fragment;

/**
 * Forwards each Void event to the summary fragment's handler, holding the fragment for as long as
 * this callback is retained.
 */
final class HotelDetailSummaryVoidCallback implements i.d.c_2<Void> {
    private final HotelDetailSummaryFragment fragment;

    private HotelDetailSummaryVoidCallback(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        this.fragment = hotelDetailSummaryFragment;
    }

    /**
     * Each call builds a new instance bound to the given fragment.
     */
    public static i.d.c_2<Void> create(HotelDetailSummaryFragment hotelDetailSummaryFragment) {
        return new HotelDetailSummaryVoidCallback(hotelDetailSummaryFragment);
    }

    @Override
    public void call(Void event) {
        HotelDetailSummaryFragment.lambda$onViewCreated$1(this.fragment, event);
    }
}
