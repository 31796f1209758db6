package com.valvaro.hotels.view;

/**
 * Adapts a Void event into a call to onSecondImageClicked for the holder; holds no state beyond
 * that holder.
 */
final class HotelPresenterSyncCallback implements rx.functions.Action1<Void> {

    private final RoomDetailHolder presenter;

    private HotelPresenterSyncCallback(RoomDetailHolder presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1<Void> create(RoomDetailHolder presenter) {
        return new HotelPresenterSyncCallback(presenter);
    }

    /**
     * The Void payload is ignored; every emission triggers that call once.
     */
    @Override
    public void call(Void unused) {
        RoomDetailHolder.onSecondImageClicked(this.presenter, unused);
    }
}
