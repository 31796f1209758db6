package com.valvaro.core_payments.failure;

final class OtpErrorNotifier implements i.d.c_2 {
    /**
     * Stateless shared instance. Each Throwable is passed to logRetryError.
     */
    private static final OtpErrorNotifier INSTANCE = new OtpErrorNotifier();

    private OtpErrorNotifier() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logRetryError((java.lang.Throwable) o);
    }

}
