/*
 * Rx callback with the same captured state as PreferenceRechargeAction: the activity, the user
 * preferences and an amount, all fixed at create. Each emitted value is cast to RechargeResponse
 * and sent instead to the static RechargeActivityV2.handlePreferenceRechargeRetry.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;

import rx.functions.Action1;

final class PreferenceRechargeRetryAction implements Action1 {

    private final RechargeActivityV2 activity;
    private final QuickRechargeResponseData.UserPreferences preferences;
    /**
     * Captured once; every retry this callback handles reuses the same preferences and amount, so
     * another amount needs a new instance from create.
     */
    private final double amount;

    private PreferenceRechargeRetryAction(RechargeActivityV2 activity,
                                          QuickRechargeResponseData.UserPreferences preferences,
                                          double amount) {
        this.activity = activity;
        this.preferences = preferences;
        this.amount = amount;
    }

    public static Action1 create(RechargeActivityV2 activity,
                                  QuickRechargeResponseData.UserPreferences preferences,
                                  double amount) {

        return new PreferenceRechargeRetryAction(activity, preferences, amount);
    }

    @Override
    public void call(Object rechargeResponse) {
        RechargeActivityV2.handlePreferenceRechargeRetry(activity,
                preferences,
                amount,
                (RechargeResponse) rechargeResponse);
    }
}
