package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Stateless singleton error callback that logs submit failures for the datacard screen.
 */
final class DatacardSubmitErrorAction implements i.d.c_2 {

    private static final DatacardSubmitErrorAction INSTANCE = new DatacardSubmitErrorAction();

    private DatacardSubmitErrorAction() {
    }

    public static i.d.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.logSubmitError((Throwable) o);
    }
}
