/*
 * Forwards the search bar's clear button to DealSearchActivity.showRecentAndPopular, so clearing
 * the field brings back the recent and popular sections without waiting for the debounced text
 * change.
 */
package com.valvaro.deals.activities;

import com.zalreto.components.view.ClearableEditText;

final class DealSearchClearListener implements ClearableEditText.OnClearListener {

    final private DealSearchActivity activity;

    private DealSearchClearListener(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static ClearableEditText.OnClearListener create(DealSearchActivity activity) {
        return new DealSearchClearListener(activity);
    }

    @Override
    public void onClear() {
        activity.showRecentAndPopular();
    }
}
