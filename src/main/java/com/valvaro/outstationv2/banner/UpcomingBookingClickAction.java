package com.valvaro.outstationv2.banner;

/**
 * The click handler always passes true to the callback and ignores the click event object.
 */
final class UpcomingBookingClickAction implements i.d.c_2 {
    private final i.k.d_2<Boolean> callback;

    private UpcomingBookingClickAction(i.k.d_2<Boolean> advanceQuotesCallback) {
        this.callback = advanceQuotesCallback;
    }

    public static i.d.c_2 create(i.k.d_2<Boolean> advanceQuotesCallback) {
        return new UpcomingBookingClickAction(advanceQuotesCallback);
    }

    @Override
    public void call(Object o) {
        this.callback.a(Boolean.valueOf(true));
    }
}
