/*
 * Rx callback that casts each emitted value to String and passes it to the activity's
 * onSearchTextChanged; the value must be a String or the cast throws ClassCastException.
 */
package com.valvaro.deals.activities;

import rx.functions.Action1;

final class SearchQueryAction implements Action1 {

    private final DealSearchActivity activity;

    private SearchQueryAction(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealSearchActivity activity) {
        return new SearchQueryAction(activity);
    }

    @Override
    public void call(Object s) {
        activity.onSearchTextChanged((String) s);
    }
}
