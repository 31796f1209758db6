package com.valvaro.hotels.view;

/**
 * Forwards each Void event to onThirdImageClicked on the given holder; the event value itself is never
 * read.
 */
final class HotelPresenterRefreshCallback implements rx.functions.Action1<Void> {

    private final RoomDetailHolder presenter;

    private HotelPresenterRefreshCallback(RoomDetailHolder presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1<Void> create(RoomDetailHolder presenter) {
        return new HotelPresenterRefreshCallback(presenter);
    }

    /**
     * One emission leads to exactly one onThirdImageClicked call.
     */
    @Override
    public void call(Void unused) {
        RoomDetailHolder.onThirdImageClicked(this.presenter, unused);
    }
}
