/*
 * Stateless error callback shared through one static instance; each Throwable goes to the static
 * RechargeDthOperatorFragment.logError, so no fragment is held.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthOperatorErrorHandler implements rx.functions.Action1 {

    private static final RechargeDthOperatorErrorHandler INSTANCE = new RechargeDthOperatorErrorHandler();

    private RechargeDthOperatorErrorHandler() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        RechargeDthOperatorFragment.logError((Throwable) value);
    }
}
