/*
 * Passes each Integer emitted by a stream to the held filter fragment's onCountChanged.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterCountAction implements Action1 {

    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterCountAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterCountAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Null passes the cast; any other non-Integer element throws ClassCastException.
        fragment.onCountChanged((Integer) o);
    }
}
