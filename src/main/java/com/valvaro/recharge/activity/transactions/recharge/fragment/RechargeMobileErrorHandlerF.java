package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Error callback tied to one fragment, so onPlanCheckFailed can act on that fragment's state.
 */
final class RechargeMobileErrorHandlerF implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileErrorHandlerF(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileErrorHandlerF(fragment);
    }

    @Override
    public void call(Object value) {
        // The error is passed with its fragment to onPlanCheckFailed.
        RechargeMobileFragment.onPlanCheckFailed(fragment, (java.lang.Throwable) value);
    }
}
