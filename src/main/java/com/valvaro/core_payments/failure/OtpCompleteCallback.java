package com.valvaro.core_payments.failure;

final class OtpCompleteCallback implements i.d.c_2 {
    private final PaymentFailureActivity presenter;

    private OtpCompleteCallback(PaymentFailureActivity presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2 create(PaymentFailureActivity presenter) {
        return new OtpCompleteCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.handleOtpComplete(presenter, (Boolean) o);
    }

}
