package com.valvaro.horoscope.ads;

import i.d.c_2;

final class AdErrorCallback implements c_2 {
    private final HoroscopePresenter presenter;

    private AdErrorCallback(HoroscopePresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(HoroscopePresenter presenter) {
        return new AdErrorCallback(presenter);
    }

    @Override
    public void call(Object o) {
        // The payload must be a Throwable; onAdError then reads its message.
        presenter.onAdError((Throwable) o);
    }
}
