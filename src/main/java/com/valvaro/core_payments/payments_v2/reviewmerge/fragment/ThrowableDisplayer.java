/*
 * Stateless shared Rx error action that casts each item to Throwable and passes it to
 * PaymentListingFragment.logError; the single INSTANCE serves every subscriber.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ThrowableDisplayer implements Action1 {

    private static final ThrowableDisplayer INSTANCE = new ThrowableDisplayer();

    private ThrowableDisplayer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.logError((Throwable) o);
    }

}
