/*
 * Rx error callback that casts the received object to Throwable and hands it to the activity's
 * logError, so suggestion failures are logged, not passed to showError.
 */
package com.valvaro.deals.activities;

import rx.functions.Action1;

final class SuggestionsErrorAction implements Action1 {

    private final DealSearchActivity activity;

    private SuggestionsErrorAction(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealSearchActivity activity) {
        return new SuggestionsErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.logError((Throwable) o);
    }
}
