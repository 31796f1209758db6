/*
 * Ties a Void stream to one HotelListingFilterViewMoreFragment: on every emission the static
 * handleDone runs with that fragment, captured by create, and the unused Void value.
 */
package com.valvaro.hotels.dialogs;

final class FilterViewMoreDoneAction implements rx.functions.Action1<Void> {
    private final HotelListingFilterViewMoreFragment owner;

    private FilterViewMoreDoneAction(HotelListingFilterViewMoreFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Void> create(HotelListingFilterViewMoreFragment owner) {
        return new FilterViewMoreDoneAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelListingFilterViewMoreFragment.handleDone(this.owner, ignored);
    }
}
