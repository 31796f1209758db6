/*
 * Shared error handler for the booking-animation state stream; it casts each error to Throwable
 * and logs it through the fragment's logError.
 */
package com.valvaro.cabs.v2.fragment;

import rx.functions.Action1;

final class BookingErrorAction implements Action1 {
    private static final BookingErrorAction INSTANCE = new BookingErrorAction();

    private BookingErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BaseCabsDetailsPaymentFragment.logError(((Throwable) o));
    }
}
