/*
 * A single shared Action1 with no fields that casts each item to Throwable and forwards it to
 * PaymentFailureActivity.logAutoRetryError.
 */
package com.valvaro.core_payments.failure;

final class OtpTimeoutErrorAction implements rx.functions.Action1 {
    private static final OtpTimeoutErrorAction INSTANCE = new OtpTimeoutErrorAction();

    private OtpTimeoutErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logAutoRetryError((java.lang.Throwable) o);
    }

}
