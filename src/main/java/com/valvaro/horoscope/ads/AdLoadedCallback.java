package com.valvaro.horoscope.ads;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import i.d.c_2;

final class AdLoadedCallback implements c_2 {
    private final HoroscopePresenter presenter;

    private AdLoadedCallback(HoroscopePresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(HoroscopePresenter presenter) {
        return new AdLoadedCallback(presenter);
    }

    @Override
    public void call(Object o) {
        // Casts the untyped payload to NativeCustomTemplateAd; a different payload fails with
        // ClassCastException.
        presenter.onAdLoaded((NativeCustomTemplateAd) o);
    }
}
