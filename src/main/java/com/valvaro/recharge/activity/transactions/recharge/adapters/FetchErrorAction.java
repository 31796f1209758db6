/*
 * The adapter is fixed at creation. Each emitted item must be a Throwable or null; anything else
 * fails the cast before onQuickRechargeOrderFailed runs.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

/**
 * Rx error callback passing the Throwable to onQuickRechargeOrderFailed.
 */
final class FetchErrorAction implements Action1 {

    private final QuickRechargeAdapter presenter;

    private FetchErrorAction(QuickRechargeAdapter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(QuickRechargeAdapter presenter) {
        return new FetchErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onQuickRechargeOrderFailed(presenter, (Throwable)o);
    }
}
