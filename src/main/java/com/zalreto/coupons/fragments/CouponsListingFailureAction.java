/*
 * Action1 holding one CouponsListingFragment that casts each emitted value to Throwable and hands
 * it, along with the fragment, to CouponsListingFragment.onListingFailure.
 */
package com.zalreto.coupons.fragments;

final class CouponsListingFailureAction implements rx.functions.Action1 {

    private final CouponsListingFragment fragment;

    private CouponsListingFailureAction(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CouponsListingFragment fragment) {
        return new CouponsListingFailureAction(fragment);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onListingFailure(fragment, (Throwable) o);
    }

}
