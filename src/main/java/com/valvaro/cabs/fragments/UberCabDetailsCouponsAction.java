/*
 * Passes each CouponsListingData emitted to this Action1 to handleCouponResponse on the bound
 * UberCabDetailsFragment$11 instance. UberCabDetailsBooleanAction binds the same instance type.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.coupons.data.CouponsListingData;

import rx.functions.Action1;

final class UberCabDetailsCouponsAction implements Action1 {
    private final UberCabDetailsFragment$11 fragment;

    private UberCabDetailsCouponsAction(UberCabDetailsFragment$11 fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment$11 fragment) {
        return new UberCabDetailsCouponsAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.handleCouponResponse((CouponsListingData) o);
    }
}
