/*
 * Rx mapping function that passes each FragmentEvent, with the payment fragment captured at
 * creation, to CabsActivity.bindPaymentLifecycle and emits the result. It holds no activity, so
 * that static method receives only the fragment and the event.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.v2.fragment.BaseCabsDetailsPaymentFragment;

final class CabsPaymentFragmentLifecycleMapper implements rx.functions.Func1 {
    private final BaseCabsDetailsPaymentFragment fragment;

    private CabsPaymentFragmentLifecycleMapper(BaseCabsDetailsPaymentFragment baseCabsDetailsPaymentFragment) {
        this.fragment = baseCabsDetailsPaymentFragment;
    }

    public static rx.functions.Func1 create(BaseCabsDetailsPaymentFragment baseCabsDetailsPaymentFragment) {
        return new CabsPaymentFragmentLifecycleMapper(baseCabsDetailsPaymentFragment);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.bindPaymentLifecycle(this.fragment, (com.trello.rxlifecycle.FragmentEvent) value);
    }
}
