/*
 * Forwards each Throwable emitted to this subscriber to the static
 * OutstationV2BookingsListFragment.onLoadError, using one shared instance that holds no state.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class BookingsListErrorAction implements Action1 {

    private static final BookingsListErrorAction INSTANCE = new BookingsListErrorAction();

    private BookingsListErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        OutstationV2BookingsListFragment.onLoadError((Throwable) o);
    }
}
