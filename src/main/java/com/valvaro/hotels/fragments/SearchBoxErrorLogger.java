/*
 * Stateless Action1 that passes each emitted Throwable to HotelSearchBoxFragment.logError.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class SearchBoxErrorLogger implements Action1 {
    /**
     * Holds no state, so create hands out this single shared instance.
     */
    private static final SearchBoxErrorLogger INSTANCE = new SearchBoxErrorLogger();

    private SearchBoxErrorLogger() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.logError((Throwable) obj);
    }
}
