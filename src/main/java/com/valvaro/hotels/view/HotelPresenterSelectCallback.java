/*
 * Bridges an Rx click stream to the static amenities handler on RoomDetailHolder. The private
 * constructor means create is the only way to obtain one.
 */
package com.valvaro.hotels.view;

import java.util.List;

/**
 * Captures a list when created and passes that same reference to onViewAllAmenitiesClicked on every event.
 */
final class HotelPresenterSelectCallback implements rx.functions.Action1<Void> {

    private final RoomDetailHolder presenter;
    /**
     * Raw List type, so element types are not checked here; the constructor keeps the reference it
     * was given.
     */
    private final List items;

    private HotelPresenterSelectCallback(RoomDetailHolder presenter,
                                         List items) {
        this.presenter = presenter;
        this.items = items;
    }

    public static rx.functions.Action1<Void> create(RoomDetailHolder presenter, List floatingButtons) {
        return new HotelPresenterSelectCallback(presenter, floatingButtons);
    }

    @Override
    public void call(Void unused) {
        RoomDetailHolder.onViewAllAmenitiesClicked(this.presenter, items, unused);
    }
}
