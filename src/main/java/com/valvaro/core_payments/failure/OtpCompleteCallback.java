/*
 * An RxJava Action1 that casts each emitted item to Boolean and passes it, with the captured
 * activity, to PaymentFailureActivity.openCoupons; a non-Boolean item throws ClassCastException.
 */
package com.valvaro.core_payments.failure;

final class OtpCompleteCallback implements rx.functions.Action1 {
    private final PaymentFailureActivity presenter;

    private OtpCompleteCallback(PaymentFailureActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PaymentFailureActivity presenter) {
        return new OtpCompleteCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.openCoupons(presenter, (Boolean) o);
    }

}
