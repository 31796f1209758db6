/*
 * Adapts the activity's onSearchKey method to View.OnKeyListener, so key events on a view go to
 * the activity, and its return value decides whether the event is consumed.
 */
package com.valvaro.deals.activities;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {

    private final DealSearchActivity activity;

    private SearchKeyListener(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnKeyListener create(DealSearchActivity activity) {
        return new SearchKeyListener(activity);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return activity.onSearchKey(v, keyCode, event);
    }
}
