/*
 * Rx Action1 bound to one DriverDetailsFragment$4 instance; each emitted value is cast to
 * CouponsListingData and passed with that instance to DriverDetailsFragment$4.onCouponsListing.
 */
package com.valvaro.cabs;

import com.zalreto.coupons.data.CouponsListingData;

final class DriverDetailsCouponsAction implements rx.functions.Action1 {

    private final DriverDetailsFragment$4 fragmentWrapper;

    private DriverDetailsCouponsAction(DriverDetailsFragment$4 fragmentWrapper) {
        this.fragmentWrapper = fragmentWrapper;
    }

    public static rx.functions.Action1 create(DriverDetailsFragment$4 fragmentWrapper) {
        return new DriverDetailsCouponsAction(fragmentWrapper);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than
        // CouponsListingData.
        DriverDetailsFragment$4.onCouponsListing(fragmentWrapper, (CouponsListingData) o);
    }
}
