/*
 * Hands each CouponsListingData emitted to this Action1 to applyCouponResponse on the bound
 * OlaRideBaseDetailsFragment$2 instance. Emissions of another type fail the cast with
 * ClassCastException.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.coupons.data.CouponsListingData;

import rx.functions.Action1;

final class OlaRideBaseDetailsCouponsAction implements Action1 {
    private final OlaRideBaseDetailsFragment$2 fragment;

    private OlaRideBaseDetailsCouponsAction(OlaRideBaseDetailsFragment$2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment$2 fragment) {
        return new OlaRideBaseDetailsCouponsAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.applyCouponResponse((CouponsListingData) o);
    }
}
