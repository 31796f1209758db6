/*
 * Stateless singleton Rx action that casts each item to Throwable and hands it to
 * PaymentListingFragment.logOneTapError; instance always returns the same object.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ThrowableNotifier implements Action1 {

    private static final ThrowableNotifier INSTANCE = new ThrowableNotifier();

    private ThrowableNotifier() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.logOneTapError((Throwable) o);
    }

}
