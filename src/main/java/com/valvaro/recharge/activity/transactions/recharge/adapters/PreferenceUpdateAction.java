package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData.UserPreferences;

import rx.functions.Action1;

/**
 * Rx callback that keeps the preferences and view holder for onSpecialOfferClicked; if the holder
 * has been recycled since, it may now show another row.
 */
final class PreferenceUpdateAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    private final UserPreferences preferences;
    private final QuickRechargeViewHolder holder;

    private PreferenceUpdateAction(QuickRechargeAdapter presenter, UserPreferences preferences, QuickRechargeViewHolder holder) {
        this.presenter = presenter;
        this.preferences = preferences;
        this.holder = holder;
    }

    public static Action1 create(QuickRechargeAdapter presenter, UserPreferences preferences, QuickRechargeViewHolder holder) {
        return new PreferenceUpdateAction(presenter, preferences, holder);
    }

    @Override
    public void call(Object o) {
        // Only null can pass the Void cast.
        QuickRechargeAdapter.onSpecialOfferClicked(presenter, preferences, holder, (Void)o);
    }
}
