package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Stateless error callback shared as a single instance; logs operator errors.
 */
final class DatacardErrorAction implements i.d.c_2 {

    private static final DatacardErrorAction INSTANCE = new DatacardErrorAction();

    private DatacardErrorAction() {
    }

    public static i.d.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.logOperatorError((Throwable) o);
    }
}
