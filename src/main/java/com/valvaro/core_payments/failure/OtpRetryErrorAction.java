/*
 * A single shared Action1 with no fields whose call casts each item to Throwable and forwards it
 * to PaymentFailureActivity.logOfferDismissError.
 */
package com.valvaro.core_payments.failure;

final class OtpRetryErrorAction implements rx.functions.Action1 {
    private static final OtpRetryErrorAction INSTANCE = new OtpRetryErrorAction();

    private OtpRetryErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logOfferDismissError((java.lang.Throwable) o);
    }

}
