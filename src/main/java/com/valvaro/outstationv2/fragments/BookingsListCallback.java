/*
 * Forwards each value from an RxJava stream to OutstationV2BookingsListFragment.refreshBookings
 * with the held fragment; a value that is not a String fails the cast with ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

final class BookingsListCallback implements rx.functions.Action1 {

    private final OutstationV2BookingsListFragment fragment;

    private BookingsListCallback(OutstationV2BookingsListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2BookingsListFragment fragment) {
        return new BookingsListCallback (fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2BookingsListFragment.refreshBookings(fragment, (String) o);
    }
}
