package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Stateless singleton error callback that logs circle errors for the datacard screen.
 */
final class DatacardThrowableAction implements i.d.c_2 {

    private static final DatacardThrowableAction INSTANCE = new DatacardThrowableAction();

    private DatacardThrowableAction() {
    }

    public static i.d.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.logCircleError((Throwable) o);
    }
}
