package com.valvaro.core_payments.failure;

final class OtpSubmitErrorAction implements i.d.c_2 {
    /**
     * Stateless shared instance. Despite the class name, it routes each Throwable to
     * logStatusError.
     */
    private static final OtpSubmitErrorAction INSTANCE = new OtpSubmitErrorAction();

    private OtpSubmitErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.logStatusError((java.lang.Throwable) o);
    }

}
