/*
 * The cast is to the raw List type, so element types go unchecked here; a wrong element type only
 * surfaces when onContactSuggestionsLoaded reads the list's items.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import java.util.List;

/**
 * Passes each loaded list to the mobile fragment's onContactSuggestionsLoaded.
 */
final class RechargeMobileListHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileListHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileListHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onContactSuggestionsLoaded(fragment, (List) value);
    }
}
