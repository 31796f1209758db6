/*
 * Error callback for PaymentMethodProcessor's validation request. Whatever throwable arrives, it
 * publishes a PaymentFailure for the order id captured at creation; the throwable's type and
 * message are not used.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;

import rx.functions.Action1;

final class ValidateErrorAction implements Action1 {

    private final PaymentMethodProcessor processor;
    private final PaymentInitData paymentInitData;

    private ValidateErrorAction(PaymentMethodProcessor processor, PaymentInitData paymentInitData) {
        this.processor = processor;
        this.paymentInitData = paymentInitData;
    }

    public static Action1 create(PaymentMethodProcessor paymentMethodProcessor, PaymentInitData paymentInitData) {
        return new ValidateErrorAction(paymentMethodProcessor, paymentInitData);
    }

    @Override
    public void call(Object o) {
        // publishStatus stores the failure in the shared map and then calls proceed.
        processor.publishStatus(new PaymentFailure(paymentInitData.orderId));
    }
}
