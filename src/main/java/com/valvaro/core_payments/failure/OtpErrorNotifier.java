/*
 * A single shared Action1 with no fields that casts each error item to Throwable and forwards it
 * to PaymentFailureActivity.logRetryError.
 */
package com.valvaro.core_payments.failure;

final class OtpErrorNotifier implements rx.functions.Action1 {
    private static final OtpErrorNotifier INSTANCE = new OtpErrorNotifier();

    private OtpErrorNotifier() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logRetryError((java.lang.Throwable) o);
    }

}
