/*
 * Turns each Void emission of a stream into a call to one bookings list fragment's onRetryClicked,
 * holding that fragment from creation onward.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class BookingsListVoidAction implements Action1 {

    private final OutstationV2BookingsListFragment fragment;

    private BookingsListVoidAction(OutstationV2BookingsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2BookingsListFragment fragment) {
        return new BookingsListVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A Void value can only be null, so this cast succeeds for any Void stream.
        fragment.onRetryClicked((Void) o);
    }
}
