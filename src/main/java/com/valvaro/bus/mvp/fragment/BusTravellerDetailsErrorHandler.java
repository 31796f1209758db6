/*
 * Action1 that holds one BusTravellerDetailsFragment and, for each value cast to Throwable, calls
 * the static BusTravellerDetailsFragment.logProceedError with that fragment and the throwable.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusTravellerDetailsErrorHandler implements Action1 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsErrorHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // The fragment instance is passed as well, unlike the shared static loggers, so a new
        // handler is needed per fragment.
        BusTravellerDetailsFragment.logProceedError(this.fragment, (Throwable) o);
    }
}
