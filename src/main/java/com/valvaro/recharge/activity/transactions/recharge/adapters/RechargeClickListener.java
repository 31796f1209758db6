/*
 * View.OnClickListener that stores a row's adapter, view holder, preferences and position when it
 * is created. On each click it passes them, with the clicked View, to
 * QuickRechargeAdapter.onRechargeItemClicked.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import android.view.View;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData.UserPreferences;

final class RechargeClickListener implements View.OnClickListener {

    private final QuickRechargeAdapter presenter;
    private final QuickRechargeViewHolder holder;
    private final UserPreferences preferences;
    /**
     * Stored as given and never refreshed, so a listener kept after its holder is rebound still
     * reports the old position.
     */
    private final int position;

    private RechargeClickListener(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder, UserPreferences preferences, int position) {
        this.presenter = presenter;
        this.holder = holder;
        this.preferences = preferences;
        this.position = position;
    }

    public static View.OnClickListener create(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder, UserPreferences preferences, int position) {
        return new RechargeClickListener(presenter, holder, preferences, position);
    }

    @Override
    public void onClick(View view) {
        // The View is the one passed by the click, which need not be the holder's root view.
        QuickRechargeAdapter.onRechargeItemClicked(presenter, holder, preferences, position, view);
    }
}
