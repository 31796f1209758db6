/*
 * Delivers each Throwable emitted to this subscriber to the held listing fragment's
 * onListingError. A value that is not a Throwable fails the cast with ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingErrorAction2 implements Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingErrorAction2(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingErrorAction2(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onListingError((Throwable) o);
    }
}
