/*
 * One shared stateless instance logs stream errors by passing each Throwable to
 * HotelListingFilterViewMoreFragment.logError; no fragment is referenced, so it can be reused
 * freely.
 */
package com.valvaro.hotels.dialogs;

final class FilterViewMoreErrorAction implements rx.functions.Action1<Throwable> {
    private static final FilterViewMoreErrorAction INSTANCE = new FilterViewMoreErrorAction();

    private FilterViewMoreErrorAction() { }

    public static rx.functions.Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        HotelListingFilterViewMoreFragment.logError(throwable);
    }
}
