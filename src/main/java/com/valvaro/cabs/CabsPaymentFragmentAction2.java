/*
 * Rx callback that forwards every item, untouched and uncast, to
 * CabsActivity.onPaymentFragmentEvent, along with the activity and payment fragment captured at
 * creation.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.v2.fragment.BaseCabsDetailsPaymentFragment;

final class CabsPaymentFragmentAction2 implements rx.functions.Action1 {
    private final CabsActivity activity;
    private final BaseCabsDetailsPaymentFragment fragment;

    private CabsPaymentFragmentAction2(CabsActivity cabsActivity, BaseCabsDetailsPaymentFragment baseCabsDetailsPaymentFragment) {
        this.activity = cabsActivity;
        this.fragment = baseCabsDetailsPaymentFragment;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity, BaseCabsDetailsPaymentFragment baseCabsDetailsPaymentFragment) {
        return new CabsPaymentFragmentAction2(cabsActivity, baseCabsDetailsPaymentFragment);
    }

    @Override
    public void call(Object value) {
        // Because value is passed as a plain Object, this action accepts any item type, and the
        // handler alone decides what the item means.
        CabsActivity.onPaymentFragmentEvent(this.activity, this.fragment, value);
    }
}
