/*
 * Turns each Void emission into a call to the held filter fragment's onRefreshRequested. A Void
 * value can only be null, so the cast never fails.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterRefreshAction implements Action1 {

    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterRefreshAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterRefreshAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onRefreshRequested((Void) o);
    }
}
