/*
 * Shared, stateless error subscriber for booking row clicks; it casts the error to Throwable and
 * logs it under the booking holder's tag.
 */
package com.valvaro.outstationv2.banner;

final class BookingErrorAction implements rx.functions.Action1 {
    private static final BookingErrorAction INSTANCE = new BookingErrorAction();

    private BookingErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        BookingListItemHolder.logError((Throwable) throwable);
    }
}
