/*
 * An RxJava Action1 that casts each emitted item to Boolean and passes it, with the activity
 * captured at creation, to PaymentFailureActivity.dismissFailureDialog.
 */
package com.valvaro.core_payments.failure;

final class OtpFailureCallback implements rx.functions.Action1 {
    private final PaymentFailureActivity presenter;

    private OtpFailureCallback(PaymentFailureActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PaymentFailureActivity presenter) {
        return new OtpFailureCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.dismissFailureDialog(presenter, (Boolean) o);
    }

}
