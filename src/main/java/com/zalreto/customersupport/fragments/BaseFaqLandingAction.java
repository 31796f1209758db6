/*
 * Success callback for an Rx subscription: it casts each emitted item to
 * CustomerSupportLandingWrapper and passes it to the base FAQ fragment's handleResult with true
 * and no error. An item of any other type makes the cast throw ClassCastException.
 */
package com.zalreto.customersupport.fragments;

import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;

final class BaseFaqLandingAction implements rx.functions.Action1 {

    private final CustomerSupportBaseFaqFragment fragment;

    private BaseFaqLandingAction(CustomerSupportBaseFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportBaseFaqFragment fragment) {
        return new BaseFaqLandingAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.handleResult((CustomerSupportLandingWrapper) p1, true, null);
    }
}
