/*
 * Stateless singleton action that hands each emitted Throwable to the static
 * CabsListFragment.ignoreError. One shared instance serves every subscriber.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CabsListErrorHandler implements Action1 {

    private static final CabsListErrorHandler INSTANCE = new CabsListErrorHandler();

    private CabsListErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.ignoreError((Throwable) o);
    }
}
