/*
 * Action1 bound to one CouponsListingFragment that casts each emitted value to a support-library
 * Pair and forwards it with the fragment to CouponsListingFragment.onPairResult.
 */
package com.zalreto.coupons.fragments;

final class CouponsListingPairAction implements rx.functions.Action1 {

    private final CouponsListingFragment fragment;

    private CouponsListingPairAction(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CouponsListingFragment fragment) {
        return new CouponsListingPairAction(fragment);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onPairResult(fragment, (android.support.v4.util.Pair) o);
    }

}
