package com.valvaro.core_payments.failure;

final class OtpStateCallback implements i.d.c_2 {
    private final android.support.v7.app.e_2 presenter;

    private OtpStateCallback(android.support.v7.app.e_2 presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2 create(android.support.v7.app.e_2 presenter) {
        return new OtpStateCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.handleOtpState(presenter, (Boolean) o);
    }

}
