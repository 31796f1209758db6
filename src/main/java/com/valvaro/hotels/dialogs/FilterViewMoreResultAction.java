/*
 * Passes each String emitted by a stream, together with the fragment given to create, to
 * HotelListingFilterViewMoreFragment.handleResult, so that fragment can react to the value.
 */
package com.valvaro.hotels.dialogs;

final class FilterViewMoreResultAction implements rx.functions.Action1<String> {
    private final HotelListingFilterViewMoreFragment owner;

    private FilterViewMoreResultAction(HotelListingFilterViewMoreFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<String> create(HotelListingFilterViewMoreFragment owner) {
        return new FilterViewMoreResultAction(owner);
    }

    @Override
    public void call(String value) {
        HotelListingFilterViewMoreFragment.handleResult(this.owner, value);
    }
}
