/*
 * Stateless Action1 that passes each emitted Throwable to HotelSearchBoxFragment.logError3.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class SearchBoxErrorAction implements Action1 {
    /**
     * Holds no state, so create hands out this single shared instance.
     */
    private static final SearchBoxErrorAction INSTANCE = new SearchBoxErrorAction();

    private SearchBoxErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.logError3((Throwable) obj);
    }
}
