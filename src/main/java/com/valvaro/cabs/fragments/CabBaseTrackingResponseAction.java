/*
 * Stores each TrackingCabResponse emitted to this Action1 directly in the bound fragment's
 * trackingResponse field, instead of calling a method.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.TrackingCabResponse;

import rx.functions.Action1;

final class CabBaseTrackingResponseAction implements Action1 {
    private final CabBaseFragment fragment;

    private CabBaseTrackingResponseAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabBaseFragment fragment) {
        return new CabBaseTrackingResponseAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Each emission overwrites the previous value, so the field holds only the latest
        // response.
        fragment.trackingResponse = (TrackingCabResponse) o;
    }
}
