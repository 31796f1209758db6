/*
 * Rx callback that captures the adapter, a row's UserPreferences and an adapter position. On each
 * emission it calls QuickRechargeAdapter.onEditNameClicked with them and the item cast to Void.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData.UserPreferences;

import rx.functions.Action1;

final class PreferenceSavedAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    private final UserPreferences preferences;
    /**
     * Captured once; if rows are inserted or removed before the event fires, this position may no
     * longer match the row these preferences came from.
     */
    private final int position;

    private PreferenceSavedAction(QuickRechargeAdapter presenter, UserPreferences preferences, int position) {
        this.presenter = presenter;
        this.preferences = preferences;
        this.position = position;
    }

    public static Action1 create(QuickRechargeAdapter presenter, UserPreferences preferences, int position) {
        return new PreferenceSavedAction(presenter, preferences, position);
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onEditNameClicked(presenter, preferences, position, (Void)o);
    }
}
