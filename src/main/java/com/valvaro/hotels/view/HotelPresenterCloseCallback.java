package com.valvaro.hotels.view;

/**
 * Forwards each Void event to onMoreOptionsClicked on the given holder, ignoring the payload.
 */
final class HotelPresenterCloseCallback implements rx.functions.Action1<Void> {

    private final RoomDetailHolder presenter;

    private HotelPresenterCloseCallback(RoomDetailHolder presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1<Void> create(RoomDetailHolder presenter) {
        return new HotelPresenterCloseCallback(presenter);
    }

    /**
     * One emission leads to exactly one onMoreOptionsClicked call.
     */
    @Override
    public void call(Void unused) {
        RoomDetailHolder.onMoreOptionsClicked(this.presenter, unused);
    }
}
