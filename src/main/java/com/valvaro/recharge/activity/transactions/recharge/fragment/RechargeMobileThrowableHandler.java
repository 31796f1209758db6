/*
 * Error callback bound to one fragment through create, unlike the singleton log handlers, so the
 * static onSeriesMappingFailed receives both the fragment and the failure.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileThrowableHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileThrowableHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileThrowableHandler(fragment);
    }

    @Override
    public void call(Object value) {
        // The error is passed with its fragment to onSeriesMappingFailed.
        RechargeMobileFragment.onSeriesMappingFailed(fragment, (java.lang.Throwable) value);
    }
}
