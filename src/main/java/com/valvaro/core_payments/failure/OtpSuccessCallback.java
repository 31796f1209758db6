/*
 * An RxJava Action1 that casts each emitted item to Boolean and passes it, with the activity
 * captured at creation, to PaymentFailureActivity.hideLoaderAfterOffer.
 */
package com.valvaro.core_payments.failure;

final class OtpSuccessCallback implements rx.functions.Action1 {
    private final PaymentFailureActivity presenter;

    private OtpSuccessCallback(PaymentFailureActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PaymentFailureActivity presenter) {
        return new OtpSuccessCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.hideLoaderAfterOffer(presenter, (Boolean) o);
    }

}
