package com.valvaro.hotels.view;

/**
 * Forwards each Void event to onMoreImagesClicked on the given holder, ignoring the payload.
 */
final class HotelPresenterRetryCallback implements rx.functions.Action1<Void> {

    private final RoomDetailHolder presenter;

    private HotelPresenterRetryCallback(RoomDetailHolder presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1<Void> create(RoomDetailHolder presenter) {
        return new HotelPresenterRetryCallback(presenter);
    }

    /**
     * One emission leads to exactly one onMoreImagesClicked call.
     */
    @Override
    public void call(Void unused) {
        RoomDetailHolder.onMoreImagesClicked(this.presenter, unused);
    }
}
