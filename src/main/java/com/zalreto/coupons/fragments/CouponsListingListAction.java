/*
 * Action1 bound to one CouponsListingFragment that casts each emitted value to a raw List and
 * passes it with the fragment to CouponsListingFragment.onListLoaded.
 */
package com.zalreto.coupons.fragments;

import java.util.List;

final class CouponsListingListAction implements rx.functions.Action1 {

    private final CouponsListingFragment fragment;

    private CouponsListingListAction(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CouponsListingFragment fragment) {
        return new CouponsListingListAction(fragment);
    }

    @Override
    public void call(Object o) {
        CouponsListingFragment.onListLoaded(fragment, (List) o);
    }

}
