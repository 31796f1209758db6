package com.valvaro.hotels.view;

/**
 * Forwards each Void event to refreshHandler on the given holder; the event value itself is never
 * read.
 */
final class HotelPresenterRefreshCallback implements i.d.c_2<Void> {

    private final RoomDetailHolder presenter;

    private HotelPresenterRefreshCallback(RoomDetailHolder presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2<Void> create(RoomDetailHolder presenter) {
        return new HotelPresenterRefreshCallback(presenter);
    }

    /**
     * One emission leads to exactly one refreshHandler call.
     */
    @Override
    public void call(Void unused) {
        this.presenter.refreshHandler();
    }
}
