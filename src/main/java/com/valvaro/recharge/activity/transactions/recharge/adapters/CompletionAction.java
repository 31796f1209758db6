/*
 * Rx Action1 that captures an adapter, a view holder and a row's UserPreferences. When fired, it
 * forwards them with the emitted item, cast to Void, to QuickRechargeAdapter.onRechargeNowClicked.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData.UserPreferences;

import rx.functions.Action1;

final class CompletionAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    private final QuickRechargeViewHolder holder;
    private final UserPreferences preferences;

    private CompletionAction(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder, UserPreferences preferences) {
        this.presenter = presenter;
        this.holder = holder;
        this.preferences = preferences;
    }

    /**
     * The factory hides the constructor and returns the raw Action1 type.
     */
    public static Action1 create(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder, UserPreferences preferences) {
        return new CompletionAction(presenter, holder, preferences);
    }

    @Override
    public void call(Object o) {
        // The cast succeeds only for null, so the subscribed stream must emit null items; any
        // other object throws ClassCastException here.
        QuickRechargeAdapter.onRechargeNowClicked(presenter, holder, preferences, (Void)o);
    }
}
