/*
 * Shared handler for errors on the Rtc show/hide button's click stream; it passes each Throwable
 * to RtcViewHolder.logButtonError.
 */
package com.valvaro.bus.mvp.adapter.listing;

import rx.functions.Action1;

final class RtcButtonErrorAction implements Action1<Throwable> {
    private static final RtcButtonErrorAction INSTANCE = new RtcButtonErrorAction();

    private RtcButtonErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        RtcViewHolder.logButtonError(e);
    }
}
