/*
 * Shared handler for errors on an Rtc row's container click stream; each Throwable goes to
 * RtcViewHolder.logLayoutError under that class's tag.
 */
package com.valvaro.bus.mvp.adapter.listing;

import rx.functions.Action1;

final class RtcLayoutErrorAction implements Action1<Throwable> {
    private static final RtcLayoutErrorAction INSTANCE = new RtcLayoutErrorAction();

    private RtcLayoutErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        RtcViewHolder.logLayoutError(e);
    }
}
