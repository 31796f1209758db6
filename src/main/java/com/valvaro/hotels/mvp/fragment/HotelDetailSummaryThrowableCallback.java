/*
 * A single shared RxJava Action1 with no state. It forwards each Throwable to
 * HotelDetailSummaryFragment.lambda$fetchPolicies$6, and getInstance always returns this one
 * instance.
 */
package com.valvaro.hotels.mvp.fragment;

final class HotelDetailSummaryThrowableCallback implements rx.functions.Action1<Throwable> {
    private static final HotelDetailSummaryThrowableCallback INSTANCE = new HotelDetailSummaryThrowableCallback();

    private HotelDetailSummaryThrowableCallback() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable th) {
        HotelDetailSummaryFragment.lambda$fetchPolicies$6(th);
    }
}
