package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Rx error callback that passes the Throwable to the datacard fragment's series error handling.
 */
final class DatacardErrorHandler implements i.d.c_2 {

    private final RechargeDatacardFragment fragment;

    private DatacardErrorHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeDatacardFragment fragment) {
        return new DatacardErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.onSeriesError(fragment, (Throwable) o);
    }
}
