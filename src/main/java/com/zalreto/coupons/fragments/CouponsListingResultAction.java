/*
 * Action1 bound to one CouponsListingFragment that casts each emitted value to a raw List and
 * hands it with the fragment to CouponsListingFragment.onListingResult.
 */
package com.zalreto.coupons.fragments;

import java.util.List;

final class CouponsListingResultAction implements rx.functions.Action1 {

    private final CouponsListingFragment fragment;

    private CouponsListingResultAction(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CouponsListingFragment fragment) {
        return new CouponsListingResultAction(fragment);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onListingResult(fragment, (List) o);
    }

}
