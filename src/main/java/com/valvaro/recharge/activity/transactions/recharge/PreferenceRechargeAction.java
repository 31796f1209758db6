/*
 * Rx callback that captures the activity, the user's recharge preferences and an amount when
 * created. On each emitted value it casts that value to RechargeResponse and forwards it with the
 * captured values to the static RechargeActivityV2.handlePreferenceRecharge.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;

import rx.functions.Action1;

final class PreferenceRechargeAction implements Action1 {

    private final RechargeActivityV2 activity;
    private final QuickRechargeResponseData.UserPreferences preferences;
    /**
     * Stored exactly as passed to create, with no rounding or checks; every emission reuses this
     * amount, so a different amount needs a new instance.
     */
    private final double amount;

    private PreferenceRechargeAction(RechargeActivityV2 activity,
                                     QuickRechargeResponseData.UserPreferences preferences,
                                     double amount) {
        this.activity = activity;
        this.preferences = preferences;
        this.amount = amount;
    }

    public static Action1 create(RechargeActivityV2 activity,
                                  QuickRechargeResponseData.UserPreferences preferences,
                                  double amount) {

        return new PreferenceRechargeAction(activity, preferences, amount);
    }

    @Override
    public void call(Object rechargeResponse) {
        RechargeActivityV2.handlePreferenceRecharge(activity,
                preferences,
                amount,
                (RechargeResponse) rechargeResponse);
    }
}
