/*
 * Success callback for the FAQ details request. Each emitted item is cast to
 * CustomerSupportFaqDetails and passed to the detailed fragment's handleResult with true and no
 * error. An item of another type makes the cast throw ClassCastException.
 */
package com.zalreto.customersupport.fragments;

import com.zalreto.customersupport.entities.CustomerSupportFaqDetails;

final class DetailedFaqDetailsAction implements rx.functions.Action1 {

    private final CustomerSupportDetailedFaqFragment fragment;

    private DetailedFaqDetailsAction(CustomerSupportDetailedFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportDetailedFaqFragment fragment) {
        return new DetailedFaqDetailsAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.handleResult((CustomerSupportFaqDetails) p1, true, null);
    }
}
