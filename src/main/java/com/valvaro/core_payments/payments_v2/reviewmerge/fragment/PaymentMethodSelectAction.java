/*
 * Rx action that casts each emitted item to PaymentMethod and passes it, with the captured
 * fragment, to PaymentListingFragment.handlePaymentMethodSelected; an item of any other type
 * throws ClassCastException.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import com.zalreto.activity.base.model.PaymentMethod;

import rx.functions.Action1;

final class PaymentMethodSelectAction implements Action1 {

    private final PaymentListingFragment paymentListingFragment;

    private PaymentMethodSelectAction(PaymentListingFragment paymentListingFragment) {
        this.paymentListingFragment = paymentListingFragment;
    }

    public static Action1 create(PaymentListingFragment paymentListingFragment) {
        return new PaymentMethodSelectAction(paymentListingFragment);
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.handlePaymentMethodSelected(paymentListingFragment, (PaymentMethod) o);
    }

}
