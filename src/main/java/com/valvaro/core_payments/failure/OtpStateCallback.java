package com.valvaro.core_payments.failure;

final class OtpStateCallback implements rx.functions.Action1 {
    private final android.support.v7.app.AppCompatActivity presenter;

    private OtpStateCallback(android.support.v7.app.AppCompatActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(android.support.v7.app.AppCompatActivity presenter) {
        return new OtpStateCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.handleOtpState(presenter, (Boolean) o);
    }

}
