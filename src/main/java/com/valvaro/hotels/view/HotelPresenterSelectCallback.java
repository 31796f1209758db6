package com.valvaro.hotels.view;

import java.util.List;

/**
 * Captures a list when created and passes that same reference to selectHandler on every event.
 */
final class HotelPresenterSelectCallback implements i.d.c_2<Void> {

    private final RoomDetailHolder presenter;
    private final List items;

    private HotelPresenterSelectCallback(RoomDetailHolder presenter,
                                         List items) {
        this.presenter = presenter;
        this.items = items;
    }

    /**
     * The list is stored as given, so later changes made through it show up in each call.
     */
    public static i.d.c_2<Void> create(RoomDetailHolder presenter, List floatingButtons) {
        return new HotelPresenterSelectCallback(presenter, floatingButtons);
    }

    @Override
    public void call(Void unused) {
        this.presenter.selectHandler(items);
    }
}
