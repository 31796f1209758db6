/*
 * Each create returns a new instance tied to one adapter. Because call casts the item to
 * Throwable, this belongs in the error slot of a subscribe.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

/**
 * Rx error callback passing the Throwable to onRechargeNowError.
 */
final class ErrorAction implements Action1 {

    private final QuickRechargeAdapter presenter;

    private ErrorAction(QuickRechargeAdapter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(QuickRechargeAdapter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onRechargeNowError(presenter, (Throwable)o);
    }
}
