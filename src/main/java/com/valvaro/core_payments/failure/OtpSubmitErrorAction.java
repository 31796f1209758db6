/*
 * A single shared Action1 with no fields that casts each item to Throwable and forwards it to
 * PaymentFailureActivity.logStatusError.
 */
package com.valvaro.core_payments.failure;

final class OtpSubmitErrorAction implements rx.functions.Action1 {
    private static final OtpSubmitErrorAction INSTANCE = new OtpSubmitErrorAction();

    private OtpSubmitErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logStatusError((java.lang.Throwable) o);
    }

}
