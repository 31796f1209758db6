/*
 * Action1 bound to one CouponsListingFragment that casts each emitted value to Boolean and
 * forwards it with the fragment to CouponsListingFragment.onBooleanResult.
 */
package com.zalreto.coupons.fragments;

final class CouponsListingBooleanAction implements rx.functions.Action1 {

    private final CouponsListingFragment fragment;

    private CouponsListingBooleanAction(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CouponsListingFragment fragment) {
        return new CouponsListingBooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onBooleanResult(fragment, (Boolean) o);
    }

}
