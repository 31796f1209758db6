/*
 * Stateless singleton Action1 that casts each item to Throwable and hands it to
 * RechargeDthFragment's static logRechargeRequestError, so one shared instance serves all
 * subscriptions.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DthFetchErrorAction implements rx.functions.Action1 {

    private static final DthFetchErrorAction INSTANCE = new DthFetchErrorAction();

    private DthFetchErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.logRechargeRequestError((Throwable) o);
    }
}
