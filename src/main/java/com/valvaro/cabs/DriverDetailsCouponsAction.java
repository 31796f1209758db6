package com.valvaro.cabs;

import com.zalreto.coupons.data.CouponsListingData;

/**
 * Callback bound to one DriverDetailsFragment$4 instance; each value is cast to CouponsListingData
 * before being handed to its static handler.
 */
final class DriverDetailsCouponsAction implements i.d.c_2 {

    private final DriverDetailsFragment$4 fragmentWrapper;

    private DriverDetailsCouponsAction(DriverDetailsFragment$4 fragmentWrapper) {
        this.fragmentWrapper = fragmentWrapper;
    }

    public static i.d.c_2 create(DriverDetailsFragment$4 fragmentWrapper) {
        return new DriverDetailsCouponsAction(fragmentWrapper);
    }

    @Override
    public void call(Object o) {
        DriverDetailsFragment$4.onCouponsListing(fragmentWrapper, (CouponsListingData) o);
    }
}
