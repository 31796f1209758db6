/*
 * Rx success callback that casts each emitted value to a DisplayText array and passes it to the
 * activity's showSuggestions; any other type throws ClassCastException at the cast.
 */
package com.valvaro.deals.activities;

import com.valvaro.deals.model.DisplayText;

import rx.functions.Action1;

final class SuggestionsLoadedAction implements Action1 {

    private final DealSearchActivity activity;

    private SuggestionsLoadedAction(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealSearchActivity activity) {
        return new SuggestionsLoadedAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showSuggestions((DisplayText[]) o);
    }
}
