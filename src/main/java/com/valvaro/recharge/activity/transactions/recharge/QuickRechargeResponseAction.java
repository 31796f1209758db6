/*
 * Rx callback that keeps the activity passed to create and, for each emitted value, casts it to
 * QuickRechargeResponseData and hands both to the static handleQuickRechargeResponse; a value of
 * another type fails the cast.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;

import rx.functions.Action1;

final class QuickRechargeResponseAction implements Action1 {

    private final RechargeActivityV2 activity;

    private QuickRechargeResponseAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new QuickRechargeResponseAction(activity);
    }

    @Override
    public void call(Object o) {
        RechargeActivityV2.handleQuickRechargeResponse(activity, (QuickRechargeResponseData) o);
    }
}
