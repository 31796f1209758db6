/*
 * Rx callback that UpdatePaymentModeProcessor installs with doOnNext, so each emitted update
 * response triggers trackInitiation for the init data captured at creation; the emitted value
 * itself is not used.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import com.valvaro.core_payments.init.PaymentInitData;

import rx.functions.Action1;

final class UpdatePaymentModeAction implements Action1 {

    private final UpdatePaymentModeProcessor processor;
    private final PaymentInitData paymentInitData;

    private UpdatePaymentModeAction(UpdatePaymentModeProcessor processor, PaymentInitData paymentInitData) {
        this.processor = processor;
        this.paymentInitData = paymentInitData;
    }

    public static Action1 create(UpdatePaymentModeProcessor processor, PaymentInitData paymentInitData) {
        return new UpdatePaymentModeAction(processor, paymentInitData);
    }

    @Override
    public void call(Object o) {
        // Runs before the subscriber's onNext receives the same item.
        this.processor.trackInitiation(paymentInitData);
    }
}
