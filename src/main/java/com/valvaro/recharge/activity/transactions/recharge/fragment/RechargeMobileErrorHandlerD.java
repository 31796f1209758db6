/*
 * Stateless error callback shared through one static instance; each Throwable goes to the static
 * RechargeMobileFragment.logFetchFailure, so no fragment is held.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileErrorHandlerD implements rx.functions.Action1 {

    private static final RechargeMobileErrorHandlerD INSTANCE = new RechargeMobileErrorHandlerD();

    private RechargeMobileErrorHandlerD() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.logFetchFailure((Throwable) value);
    }
}
