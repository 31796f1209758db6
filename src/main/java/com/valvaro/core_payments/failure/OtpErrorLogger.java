/*
 * A single shared Action1 with no fields that casts each item to Throwable and forwards it to
 * PaymentFailureActivity.logDialogError.
 */
package com.valvaro.core_payments.failure;

final class OtpErrorLogger implements rx.functions.Action1 {
    private static final OtpErrorLogger INSTANCE = new OtpErrorLogger();

    private OtpErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logDialogError((java.lang.Throwable) o);
    }
}
