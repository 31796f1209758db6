/*
 * Delivers a loaded native template ad from the RxJava stream to the presenter. The cast to
 * NativeCustomTemplateAd throws ClassCastException for any other emission type.
 */
package com.valvaro.horoscope.ads;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import rx.functions.Action1;

final class AdLoadedCallback implements Action1 {
    private final HoroscopePresenter presenter;

    private AdLoadedCallback(HoroscopePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HoroscopePresenter presenter) {
        return new AdLoadedCallback(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onAdLoaded((NativeCustomTemplateAd) o);
    }
}
