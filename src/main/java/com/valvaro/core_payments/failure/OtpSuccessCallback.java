package com.valvaro.core_payments.failure;

final class OtpSuccessCallback implements i.d.c_2 {
    private final PaymentFailureActivity presenter;

    private OtpSuccessCallback(PaymentFailureActivity presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2 create(PaymentFailureActivity presenter) {
        return new OtpSuccessCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.handleOtpSuccess(presenter, (Boolean) o);
    }

}
