package com.valvaro.outstationv2.banner;

/**
 * A shared, stateless error sink. It casts its argument to Throwable.
 */
final class BookingErrorAction implements i.d.c_2 {
    private static final BookingErrorAction INSTANCE = new BookingErrorAction();

    private BookingErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        BookingListItemHolder.logError((Throwable) throwable);
    }
}
