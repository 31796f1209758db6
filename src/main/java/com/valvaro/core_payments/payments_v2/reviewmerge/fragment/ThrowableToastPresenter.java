/*
 * Stateless singleton Rx action that casts each item to Throwable and forwards it to
 * PaymentListingFragment.logCardError; instance always returns the same object.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ThrowableToastPresenter implements Action1 {

    private static final ThrowableToastPresenter INSTANCE = new ThrowableToastPresenter();

    private ThrowableToastPresenter() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.logCardError((Throwable) o);
    }

}
