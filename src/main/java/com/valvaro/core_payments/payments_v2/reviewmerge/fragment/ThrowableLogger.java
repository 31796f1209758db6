/*
 * Stateless singleton Rx action that casts each item to Throwable and forwards it to
 * PaymentListingFragment.logWalletError.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ThrowableLogger implements Action1 {

    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.logWalletError((Throwable) o);
    }

}
