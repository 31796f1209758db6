/*
 * Pairs a ScannerResponse captured at bind time with each Boolean emitted later, and passes both
 * to CabBaseFragment.onBookingSuccess.
 */
package com.valvaro.cabs.fragments;

import modularity.cabs.ScannerResponse;

import rx.functions.Action1;

final class CabBaseScannerBooleanAction implements Action1 {
    private final CabBaseFragment fragment;
    private final ScannerResponse response;

    private CabBaseScannerBooleanAction(CabBaseFragment fragment, ScannerResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    public static Action1 bind(CabBaseFragment fragment, ScannerResponse response) {
        return new CabBaseScannerBooleanAction(fragment, response);
    }

    @Override
    public void call(Object o) {
        // The response comes from bind, not from the stream, so every emission reuses the same
        // response.
        fragment.onBookingSuccess(response, (Boolean) o);
    }
}
