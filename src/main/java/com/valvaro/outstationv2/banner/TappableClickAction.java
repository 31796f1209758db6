package com.valvaro.outstationv2.banner;

/**
 * Passes true to the callback on every click, whatever the event object is.
 */
final class TappableClickAction implements i.d.c_2 {
    private final i.k.d_2<Boolean> callback;

    private TappableClickAction(i.k.d_2<Boolean> errorCallback) {
        this.callback = errorCallback;
    }

    public static i.d.c_2 create(i.k.d_2<Boolean> errorCallback) {
        return new TappableClickAction(errorCallback);
    }

    @Override
    public void call(Object o) {
        this.callback.a(Boolean.valueOf(true));
    }
}
