package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Error callback tied to one fragment, so onBillFetchFailed can act on that fragment's state.
 */
final class RechargeMobileErrorHandlerG implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileErrorHandlerG(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileErrorHandlerG(fragment);
    }

    @Override
    public void call(Object value) {
        // The error is passed with its fragment to onBillFetchFailed.
        RechargeMobileFragment.onBillFetchFailed(fragment, (java.lang.Throwable) value);
    }
}
