/*
 * Passes each rxbinding AdapterViewItemClickEvent, which carries the clicked view, position and
 * id, unchanged to onSuggestionClicked on the DTH fragment bound through create.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthViewEventHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthViewEventHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthViewEventHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onSuggestionClicked((com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent) value);
    }
}
