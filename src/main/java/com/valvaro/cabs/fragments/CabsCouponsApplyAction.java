/*
 * Combines a View fixed at bind time with each CouponsListingData emission and passes both to
 * CabsCouponsApplyFragment.showVendorHint.
 */
package com.valvaro.cabs.fragments;

import android.view.View;

import com.zalreto.coupons.data.CouponsListingData;

import rx.functions.Action1;

final class CabsCouponsApplyAction implements Action1 {
    private final CabsCouponsApplyFragment fragment;
    private final View view;

    private CabsCouponsApplyAction(CabsCouponsApplyFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Action1 bind(CabsCouponsApplyFragment fragment, View view) {
        return new CabsCouponsApplyAction(fragment, view);
    }

    @Override
    public void call(Object o) {
        // The same view is reused for every emission; only the coupon data changes from call to
        // call.
        fragment.showVendorHint(view, (CouponsListingData) o);
    }
}
