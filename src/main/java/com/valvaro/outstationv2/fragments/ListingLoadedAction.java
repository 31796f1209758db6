/*
 * RxJava action that passes each emission, cast to Void, with the fragment captured at creation to
 * OutstationV2ListingFragment.showMessageOnListingLoad; it holds no other state.
 */
package com.valvaro.outstationv2.fragments;

final class ListingLoadedAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingLoadedAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingLoadedAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.showMessageOnListingLoad(fragment, (Void) o);
    }
}
