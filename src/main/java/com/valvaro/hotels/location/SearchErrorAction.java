/*
 * Stateless singleton error callback for the search-results pipeline; it casts what it receives to
 * Throwable and passes it to HotelSearchResultFragment.showErrorState.
 */
package com.valvaro.hotels.location;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {
    private static final SearchErrorAction INSTANCE = new SearchErrorAction();

    private SearchErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        HotelSearchResultFragment.showErrorState((Throwable) throwable);
    }
}
