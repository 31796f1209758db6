/*
 * Rx action that forwards each item, cast to Void, together with the fragment captured by create,
 * to PaymentListingFragment.handleVoidResult.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class VoidResultAction implements Action1 {

    private final PaymentListingFragment fragment;

    private VoidResultAction(PaymentListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PaymentListingFragment fragment) {
        return new VoidResultAction(fragment);
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.handleVoidResult(fragment, (Void) o);
    }

}
