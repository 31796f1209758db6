/*
 * Shared error handler for bus-row click streams: it casts the raw error to Throwable and logs it
 * via BusItemViewHolder.
 */
package com.valvaro.bus.mvp.adapter.listing;

import rx.functions.Action1;

final class BusItemErrorAction implements Action1 {
    private static final BusItemErrorAction INSTANCE = new BusItemErrorAction();

    private BusItemErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object e) {
        BusItemViewHolder.logError((Throwable) e);
    }
}
