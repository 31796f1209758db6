/*
 * Rx Action1 bound to one JugnooDetailsFragment$7 instance; each emitted value is cast to
 * CouponsListingData and applied through JugnooDetailsFragment$7.applyCouponsListing.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
import com.zalreto.coupons.data.CouponsListingData;

final class JugnooDetailsCouponsAction2 implements rx.functions.Action1 {

    private final JugnooDetailsFragment$7 fragmentWrapper;

    private JugnooDetailsCouponsAction2(JugnooDetailsFragment$7 fragmentWrapper) {
        this.fragmentWrapper = fragmentWrapper;
    }

    public static rx.functions.Action1 create(JugnooDetailsFragment$7 fragmentWrapper) {
        return new JugnooDetailsCouponsAction2(fragmentWrapper);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than
        // CouponsListingData.
        JugnooDetailsFragment$7.applyCouponsListing(fragmentWrapper, (CouponsListingData) o);
    }
}
