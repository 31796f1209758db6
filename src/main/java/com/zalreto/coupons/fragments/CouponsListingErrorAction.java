/*
 * Action1 for error streams that keeps one CouponsListingFragment and passes each emitted value,
 * cast to Throwable, with the fragment to CouponsListingFragment.onListingError.
 */
package com.zalreto.coupons.fragments;

final class CouponsListingErrorAction implements rx.functions.Action1 {

    private final CouponsListingFragment fragment;

    private CouponsListingErrorAction(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CouponsListingFragment fragment) {
        return new CouponsListingErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onListingError(fragment, (Throwable) o);
    }

}
