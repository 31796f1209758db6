package com.valvaro.recharge.activity.transactions.recharge;

import com.valvaro.recharge.entities.RechargeConfig;

import rx.functions.Action1;

/**
 * Rx callback that binds one RechargeActivityV2 at create; each emitted value is cast to
 * RechargeConfig and passed with that activity to the static handleRechargeConfig.
 */
final class RechargeEntityAction implements Action1 {

    private final RechargeActivityV2 activity;

    private RechargeEntityAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new RechargeEntityAction(activity);
    }

    @Override
    public void call(Object o) {
        RechargeActivityV2.handleRechargeConfig(activity, (RechargeConfig) o);
    }
}
