package com.valvaro.bus.location;

import i.d.c_2;

/**
 * Stateless shared callback that logs search conversion errors.
 */
final class SearchErrorAction implements c_2 {

    private static final SearchErrorAction INSTANCE = new SearchErrorAction();

    private SearchErrorAction() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BusSearchResultFragment.logError((Throwable) error);
    }
}
