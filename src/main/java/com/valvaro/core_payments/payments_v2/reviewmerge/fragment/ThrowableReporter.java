/*
 * Stateless singleton Rx action that casts each item to Throwable and forwards it to
 * PaymentListingFragment.logGenericError; instance always returns the same object.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ThrowableReporter implements Action1 {

    private static final ThrowableReporter INSTANCE = new ThrowableReporter();

    private ThrowableReporter() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.logGenericError((Throwable) o);
    }

}
