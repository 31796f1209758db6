/*
 * Action1 that holds one BusListingFragment and passes it, with each value cast to Throwable, to
 * the static BusListingFragment.onError; each create call builds its own instance.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingErrorHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onError(this.fragment, (Throwable) o);
    }
}
