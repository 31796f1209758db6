/*
 * Hands each Integer emitted to the held filter fragment's onIntegerSelected. Null passes the
 * cast, while a non-Integer element throws ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterIntegerAction implements Action1 {
    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterIntegerAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterIntegerAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onIntegerSelected((Integer) o);
    }
}
