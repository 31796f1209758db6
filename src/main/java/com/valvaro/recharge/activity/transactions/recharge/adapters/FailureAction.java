package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

/**
 * Rx error callback that sends the Throwable to onRechargeFailed.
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
        presenter.onRechargeFailed((Throwable)o);
    }
}
