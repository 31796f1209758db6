/*
 * Passes each Void emission of a stream to the held filter fragment's onResetRequested, so every
 * emitted event triggers one reset call.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterResetAction implements Action1 {

    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterResetAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterResetAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onResetRequested((Void) o);
    }
}
