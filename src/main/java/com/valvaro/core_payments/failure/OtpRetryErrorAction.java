package com.valvaro.core_payments.failure;

final class OtpRetryErrorAction implements i.d.c_2 {
    /**
     * Stateless shared instance. Despite the class name, it routes each Throwable to
     * logCancelError.
     */
    private static final OtpRetryErrorAction INSTANCE = new OtpRetryErrorAction();

    private OtpRetryErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logCancelError((java.lang.Throwable) o);
    }

}
