/*
 * Stateless singleton action that casts each emitted error to Throwable and passes it to
 * CabsListFragment.logError, which takes no fragment.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CabsListErrorAction implements Action1 {

    private static final CabsListErrorAction INSTANCE = new CabsListErrorAction();

    private CabsListErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.logError((Throwable) o);
    }
}
