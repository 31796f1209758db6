/*
 * Calls the held filter fragment's onVoidEvent once for each Void emission. The emitted value can
 * only be null.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterVoidAction implements Action1 {

    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterVoidAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onVoidEvent((Void) o);
    }
}
