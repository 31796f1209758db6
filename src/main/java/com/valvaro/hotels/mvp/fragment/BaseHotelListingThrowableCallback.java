/*
 * A single shared RxJava Action1 with no fields. It forwards every Throwable to
 * BaseHotelListingFragment.lambda$onViewCreated$3, and getInstance always returns this one object.
 */
package com.valvaro.hotels.mvp.fragment;

final class BaseHotelListingThrowableCallback implements rx.functions.Action1<Throwable> {
    private static final BaseHotelListingThrowableCallback INSTANCE = new BaseHotelListingThrowableCallback();

    private BaseHotelListingThrowableCallback() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable th) {
        BaseHotelListingFragment.lambda$onViewCreated$3(th);
    }
}
