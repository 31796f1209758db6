package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.TrackingCabResponse;

import i.d.c_2;

/**
 * Stores the latest response directly in the fragment's field; each emission replaces the previous
 * one.
 */
final class CabBaseTrackingResponseAction implements c_2 {
    private final CabBaseFragment fragment;

    private CabBaseTrackingResponseAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(CabBaseFragment fragment) {
        return new CabBaseTrackingResponseAction(fragment);
    }

    @Override
    public void call(Object o) {
        // No method is called here, so nothing is told that the field was updated.
        fragment.trackingResponse = (TrackingCabResponse) o;
    }
}
