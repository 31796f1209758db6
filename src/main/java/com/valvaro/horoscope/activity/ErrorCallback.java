package com.valvaro.horoscope.activity;

import i.d.c_2;

final class ErrorCallback implements c_2 {
    private final HoroscopeCaroselActivity activity;

    private ErrorCallback(HoroscopeCaroselActivity activity) {
        this.activity = activity;
    }

    public static c_2 create(HoroscopeCaroselActivity activity) {
        return new ErrorCallback(activity);
    }

    @Override public void call(Object error) {
        // The payload is cast to Throwable, so only error payloads may be routed to this callback.
        activity.onLanguageLoadError((Throwable) error);
    }
}
