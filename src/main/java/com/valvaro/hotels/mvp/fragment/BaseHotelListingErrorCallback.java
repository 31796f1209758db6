/*
 * A single shared RxJava Action1 with no state. It passes each Throwable it receives to
 * BaseHotelListingFragment.lambda$onCreate$5, and getInstance always returns the same object.
 */
package com.valvaro.hotels.mvp.fragment;

final class BaseHotelListingErrorCallback implements rx.functions.Action1<Throwable> {
    private static final BaseHotelListingErrorCallback INSTANCE = new BaseHotelListingErrorCallback();

    private BaseHotelListingErrorCallback() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable th) {
        BaseHotelListingFragment.lambda$onCreate$5(th);
    }
}
