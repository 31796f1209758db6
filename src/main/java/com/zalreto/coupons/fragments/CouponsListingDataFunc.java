/*
 * RxJava Func1 bound to one CouponsListingFragment that casts each input to CouponsListingData and
 * returns whatever CouponsListingFragment.mapListingData produces for that fragment and data.
 */
package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

final class CouponsListingDataFunc implements rx.functions.Func1 {

    private final CouponsListingFragment fragment;

    private CouponsListingDataFunc(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(CouponsListingFragment fragment) {
        return new CouponsListingDataFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        return CouponsListingFragment.mapListingData(fragment, (CouponsListingData) o);
    }

}
