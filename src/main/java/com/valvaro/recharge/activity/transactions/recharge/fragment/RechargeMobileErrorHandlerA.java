/*
 * Stateless error callback shared through one static instance; each Throwable goes to the static
 * RechargeMobileFragment.logLocalizedError, so no fragment is held.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileErrorHandlerA implements rx.functions.Action1 {

    private static final RechargeMobileErrorHandlerA INSTANCE = new RechargeMobileErrorHandlerA();

    private RechargeMobileErrorHandlerA() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.logLocalizedError((Throwable) value);
    }
}
