/*
 * Routes an ad-load failure from an RxJava subscription back to the presenter. The emitted object
 * is cast to Throwable so the presenter can log it and clear its loading flag.
 */
package com.valvaro.horoscope.ads;

import rx.functions.Action1;

final class AdErrorCallback implements Action1 {
    private final HoroscopePresenter presenter;

    private AdErrorCallback(HoroscopePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HoroscopePresenter presenter) {
        return new AdErrorCallback(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onAdError((Throwable) o);
    }
}
