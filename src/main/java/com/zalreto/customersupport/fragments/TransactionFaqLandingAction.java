/*
 * Success callback for the transaction FAQ load. Each emitted item is cast to
 * CustomerSupportLandingWrapper and passed to renderFaq with true and no error. An item of another
 * type makes the cast throw ClassCastException.
 */
package com.zalreto.customersupport.fragments;

import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;

final class TransactionFaqLandingAction implements rx.functions.Action1 {

    private final CustomerSupportTransactionFaqFragment fragment;

    private TransactionFaqLandingAction(CustomerSupportTransactionFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionFaqFragment fragment) {
        return new TransactionFaqLandingAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.renderFaq((CustomerSupportLandingWrapper) p1, true, null);
    }
}
