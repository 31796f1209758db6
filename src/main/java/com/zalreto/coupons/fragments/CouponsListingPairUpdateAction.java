/*
 * Action1 holding one CouponsListingFragment that casts each emitted value to a support-library
 * Pair and passes the pair and the fragment to CouponsListingFragment.onPairUpdate.
 */
package com.zalreto.coupons.fragments;

final class CouponsListingPairUpdateAction implements rx.functions.Action1 {

    private final CouponsListingFragment fragment;

    private CouponsListingPairUpdateAction(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CouponsListingFragment fragment) {
        return new CouponsListingPairUpdateAction(fragment);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onPairUpdate(fragment, (android.support.v4.util.Pair) o);
    }

}
