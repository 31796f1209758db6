/*
 * Adapts an RxJava error callback to the carousel activity. Each emitted object is cast to
 * Throwable and handed to the activity's language-load error handler.
 */
package com.valvaro.horoscope.activity;

import rx.functions.Action1;

final class ErrorCallback implements Action1 {
    private final HoroscopeCaroselActivity activity;

    private ErrorCallback(HoroscopeCaroselActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HoroscopeCaroselActivity activity) {
        return new ErrorCallback(activity);
    }

    @Override public void call(Object error) {
        activity.onLanguageLoadError((Throwable) error);
    }
}
