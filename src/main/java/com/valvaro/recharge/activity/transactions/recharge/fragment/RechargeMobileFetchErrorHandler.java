/*
 * Stateless error callback shared through one static instance; each Throwable goes to the static
 * RechargeMobileFragment.logMessageError, so it needs no reference to a fragment.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileFetchErrorHandler implements rx.functions.Action1 {

    private static final RechargeMobileFetchErrorHandler INSTANCE = new RechargeMobileFetchErrorHandler();

    private RechargeMobileFetchErrorHandler() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.logMessageError((Throwable) value);
    }
}
