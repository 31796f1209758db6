/*
 * Stateless singleton that casts each emitted error to Throwable and passes it to the static
 * CabsListFragment.showTryAgainError.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CabsListThrowableAction implements Action1 {

    private static final CabsListThrowableAction INSTANCE = new CabsListThrowableAction();

    private CabsListThrowableAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.showTryAgainError((Throwable) o);
    }
}
