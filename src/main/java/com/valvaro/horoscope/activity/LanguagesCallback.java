/*
 * Binds a carousel position to an RxJava success callback. When languages arrive, the activity
 * learns which position asked for them and gets the emission cast to a Language array.
 */
package com.valvaro.horoscope.activity;

import com.valvaro.horoscope.data.Language;

import rx.functions.Action1;

final class LanguagesCallback implements Action1 {
    private final HoroscopeCaroselActivity activity;

    private final int position;

    private LanguagesCallback(HoroscopeCaroselActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Action1 create(HoroscopeCaroselActivity activity, int position) {
        return new LanguagesCallback(activity, position);
    }

    @Override public void call(Object languages) {
        // Any emission that is not a Language array fails here with ClassCastException.
        activity.onLoadLanguages(position, (Language[]) languages);
    }
}
