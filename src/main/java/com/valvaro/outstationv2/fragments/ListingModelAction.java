/*
 * Delivers each CarListingWrapper emitted by a stream to the held listing fragment's
 * onCarListingClicked. An element of any other type fails the cast with ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import com.valvaro.outstationv2.mvp.model.CarListingWrapper;
import rx.functions.Action1;

final class ListingModelAction implements Action1 {
    private final OutstationV2ListingFragment fragment;

    private ListingModelAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingModelAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onCarListingClicked((CarListingWrapper) o);
    }
}
