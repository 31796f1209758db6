/*
 * Passes each AdapterViewItemClickEvent, which carries the clicked view, position and id, to the
 * static onSuggestionClicked along with the fragment bound through create; other emitted types
 * fail the cast.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Forwards rxbinding view events on the mobile screen to the fragment's onSuggestionClicked.
 */
final class RechargeMobileViewEventHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileViewEventHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileViewEventHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onSuggestionClicked(fragment, (com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent) value);
    }
}
