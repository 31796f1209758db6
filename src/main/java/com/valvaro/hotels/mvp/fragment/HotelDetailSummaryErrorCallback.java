/*
 * A single shared RxJava Action1 with no state. It sends each Throwable to
 * HotelDetailSummaryFragment.lambda$onViewCreated$4, and getInstance always returns this one
 * instance.
 */
package com.valvaro.hotels.mvp.fragment;

final class HotelDetailSummaryErrorCallback implements rx.functions.Action1<Throwable> {
    private static final HotelDetailSummaryErrorCallback INSTANCE = new HotelDetailSummaryErrorCallback();

    private HotelDetailSummaryErrorCallback() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable th) {
        HotelDetailSummaryFragment.lambda$onViewCreated$4(th);
    }
}
