/*
 * Stateless error callback shared through one static instance; each Throwable goes to the static
 * RechargeMobileFragment.logErrorWithTrace, so no fragment is held.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileErrorHandlerC implements rx.functions.Action1 {

    private static final RechargeMobileErrorHandlerC INSTANCE = new RechargeMobileErrorHandlerC();

    private RechargeMobileErrorHandlerC() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.logErrorWithTrace((Throwable) value);
    }
}
