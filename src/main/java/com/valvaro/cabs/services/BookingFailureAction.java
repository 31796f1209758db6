/*
 * Singleton RxJava callback that, on any emission, shows the unable-to-book toast through
 * CabsActionService.showBookingFailure, after casting the emitted value to Integer.
 */
package com.valvaro.cabs.services;

import rx.functions.Action1;

final class BookingFailureAction implements Action1 {

    private static final BookingFailureAction INSTANCE = new BookingFailureAction();

    private BookingFailureAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CabsActionService.showBookingFailure((Integer) o);
    }
}
