/*
 * Stateless error callback for BusSearchResultFragment's conversion pipeline, shared as a single
 * instance.
 */
package com.valvaro.bus.location;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {

    private static final SearchErrorAction INSTANCE = new SearchErrorAction();

    private SearchErrorAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Forwards the Throwable to the fragment's static logError.
        BusSearchResultFragment.logError((Throwable) error);
    }
}
