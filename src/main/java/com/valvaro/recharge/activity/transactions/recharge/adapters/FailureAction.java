/*
 * Holds one adapter reference captured at create. Each call passes that adapter and the emitted
 * item, which must be a Throwable or null, to the static handler.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

/**
 * Rx error callback that sends the Throwable to onRechargeOrderFailed.
 */
final class FailureAction implements Action1 {

    private final QuickRechargeAdapter presenter;

    private FailureAction(QuickRechargeAdapter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(QuickRechargeAdapter presenter) {
        return new FailureAction(presenter);
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onRechargeOrderFailed(presenter, (Throwable)o);
    }
}
