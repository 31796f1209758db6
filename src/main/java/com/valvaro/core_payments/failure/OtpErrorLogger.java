package com.valvaro.core_payments.failure;

final class OtpErrorLogger implements i.d.c_2 {
    /**
     * This class is stateless, so a single shared instance is enough. Each Throwable goes to
     * logDialogError.
     */
    private static final OtpErrorLogger INSTANCE = new OtpErrorLogger();

    private OtpErrorLogger() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logDialogError((java.lang.Throwable) o);
    }
}
