/*
 * Forwards each Integer emitted by a stream to the held filter fragment's onIndexSelected, holding
 * one fragment fixed from creation onward.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class ListingFilterIndexAction implements Action1 {

    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterIndexAction(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterIndexAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onIndexSelected((Integer) o);
    }
}
