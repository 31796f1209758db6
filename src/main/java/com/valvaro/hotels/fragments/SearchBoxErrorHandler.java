/*
 * Stateless Action1 that passes each emitted Throwable to HotelSearchBoxFragment.logError2.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class SearchBoxErrorHandler implements Action1 {
    /**
     * Holds no state, so create hands out this single shared instance.
     */
    private static final SearchBoxErrorHandler INSTANCE = new SearchBoxErrorHandler();

    private SearchBoxErrorHandler() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.logError2((Throwable) obj);
    }
}
