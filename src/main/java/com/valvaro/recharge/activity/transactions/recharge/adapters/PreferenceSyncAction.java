/*
 * Forwards each emitted item, which must be null to pass the Void cast, to
 * QuickRechargeAdapter.onTooltipClicked. It is sent together with the adapter, preferences and
 * holder captured by create.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData.UserPreferences;

import rx.functions.Action1;

/**
 * Rx callback that keeps preferences and view holder for onTooltipClicked; the holder may be
 * rebound before the callback runs.
 */
final class PreferenceSyncAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    private final UserPreferences preferences;
    private final QuickRechargeViewHolder holder;

    private PreferenceSyncAction(QuickRechargeAdapter presenter, UserPreferences preferences, QuickRechargeViewHolder holder) {
        this.presenter = presenter;
        this.preferences = preferences;
        this.holder = holder;
    }

    public static Action1 create(QuickRechargeAdapter presenter, UserPreferences preferences, QuickRechargeViewHolder holder) {
        // Each call allocates a new instance, so unlike the singleton logging actions it can carry
        // state for a single row.
        return new PreferenceSyncAction(presenter, preferences, holder);    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onTooltipClicked(presenter, preferences, holder, (Void)o);
    }
}
