/*
 * Passes every Throwable it receives to showFilterError on the held filter fragment. A value of
 * any other type fails the cast with ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterFailureAction implements Action1 {
    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterFailureAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterFailureAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showFilterError((Throwable) o);
    }
}
