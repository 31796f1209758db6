/*
 * Rx Action1 bound to one adapter that forwards each emitted item, cast to RechargeItemData, to
 * QuickRechargeAdapter.onItemDataLoaded.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeItemData;

import rx.functions.Action1;

final class DataLoadedAction implements Action1 {

    private final QuickRechargeAdapter presenter;

    private DataLoadedAction(QuickRechargeAdapter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(QuickRechargeAdapter presenter) {
        return new DataLoadedAction(presenter);
    }

    @Override
    public void call(Object o) {
        // An item of any other type throws ClassCastException before the adapter is reached.
        QuickRechargeAdapter.onItemDataLoaded(presenter, (RechargeItemData)o);
    }
}
