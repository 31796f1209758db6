/*
 * Stateless Action1 that logs each emitted Throwable under HotelBookingDetailFragment.TAG.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class BookingErrorAction implements Action1 {
    /**
     * It holds no fragment reference, so one shared instance serves every caller of create.
     */
    private static final BookingErrorAction INSTANCE = new BookingErrorAction();

    private BookingErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(HotelBookingDetailFragment.TAG, (Throwable) obj);
    }
}
