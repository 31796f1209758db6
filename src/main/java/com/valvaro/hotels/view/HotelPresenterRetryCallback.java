package com.valvaro.hotels.view;

/**
 * Forwards each Void event to retryHandler on the given holder, ignoring the payload.
 */
final class HotelPresenterRetryCallback implements i.d.c_2<Void> {

    private final RoomDetailHolder presenter;

    private HotelPresenterRetryCallback(RoomDetailHolder presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2<Void> create(RoomDetailHolder presenter) {
        return new HotelPresenterRetryCallback(presenter);
    }

    /**
     * One emission leads to exactly one retryHandler call.
     */
    @Override
    public void call(Void unused) {
        this.presenter.retryHandler();
    }
}
