package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Rx error callback that passes a recharge failure Throwable to the datacard fragment.
 */
final class DatacardThrowableHandler implements i.d.c_2 {

    private final RechargeDatacardFragment fragment;

    private DatacardThrowableHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeDatacardFragment fragment) {
        return new DatacardThrowableHandler(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.onRechargeError(fragment, (Throwable) o);
    }
}
