package com.valvaro.hotels.mvp.fragment;

/**
 * Stateless, so one shared instance is reused for every subscription.
 */
final class HotelDetailSummaryErrorCallback implements i.d.c_2<Throwable> {
    private static final HotelDetailSummaryErrorCallback INSTANCE = new HotelDetailSummaryErrorCallback();

    private HotelDetailSummaryErrorCallback() {
    }

    public static i.d.c_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable th) {
        // Static handler that receives only the error.
        HotelDetailSummaryFragment.lambda$onViewCreated$4(th);
    }
}
