/*
 * Rx callback that passes each emitted CharSequence to QuickRechargeAdapter.onAmountChanged. It
 * sends the adapter, view holder and preferences fixed at creation along with it.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData.UserPreferences;

import rx.functions.Action1;

final class TextInputAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    private final QuickRechargeViewHolder holder;
    private final UserPreferences preferences;

    private TextInputAction(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder, UserPreferences preferences) {
        this.presenter = presenter;
        this.holder = holder;
        this.preferences = preferences;
    }

    public static Action1 create(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder, UserPreferences preferences) {
        return new TextInputAction(presenter, holder, preferences);
    }

    @Override
    public void call(Object o) {
        // Casting to CharSequence accepts String, Editable and other text types; any other item
        // throws ClassCastException.
        QuickRechargeAdapter.onAmountChanged(presenter, holder, preferences, (CharSequence)o);
    }
}
