/*
 * Shared error handler for V2 bus-row click streams; since it is typed to Throwable, it needs no
 * cast and logs through BusItemV2ViewHolder.logError.
 */
package com.valvaro.bus.mvp.adapter.listing;

import rx.functions.Action1;

final class BusItemV2ErrorAction implements Action1<Throwable> {
    private static final BusItemV2ErrorAction INSTANCE = new BusItemV2ErrorAction();

    private BusItemV2ErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        BusItemV2ViewHolder.logError(e);
    }
}
