package com.valvaro.cabs.fragments;

import com.zalreto.coupons.data.CouponsListingData;

import i.d.c_2;

/**
 * Bound to UberCabDetailsFragment$11; delivers each CouponsListingData to its handleCouponResponse
 * method.
 */
final class UberCabDetailsCouponsAction implements c_2 {
    private final UberCabDetailsFragment$11 fragment;

    private UberCabDetailsCouponsAction(UberCabDetailsFragment$11 fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UberCabDetailsFragment$11 fragment) {
        return new UberCabDetailsCouponsAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Any other payload type throws ClassCastException at this cast.
        fragment.handleCouponResponse((CouponsListingData) o);
    }
}
