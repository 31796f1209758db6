/*
 * An RxJava Action1 that holds a BusBookingsDetailFragment. On each emission it casts the value to
 * Void and passes the fragment and the value to BusBookingsDetailFragment.showProceedToPayment.
 * Instances are built only through create.
 */
package com.valvaro.bus.mvp.fragment;

final class BookingsDetailProceedAction implements rx.functions.Action1 {

    private final BusBookingsDetailFragment bookingsFragment;

    private BookingsDetailProceedAction(final BusBookingsDetailFragment bookingsFragment) {
        this.bookingsFragment = bookingsFragment;
    }

    public static rx.functions.Action1 create(final BusBookingsDetailFragment bookingsFragment) {
        return new BookingsDetailProceedAction(bookingsFragment);
    }

    @Override
    public void call(final Object o) {
        BusBookingsDetailFragment.showProceedToPayment(bookingsFragment, (Void) o);
    }
}
