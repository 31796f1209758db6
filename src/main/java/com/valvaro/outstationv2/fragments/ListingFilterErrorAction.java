/*
 * Sends each Throwable a subscribed stream emits to the held filter fragment's showFilterError,
 * where the fragment's error display logic runs.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterErrorAction implements Action1 {
    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterErrorAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showFilterError((Throwable) o);
    }
}
