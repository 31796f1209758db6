/*
 * Shared, stateless error handler for seat state streams. It casts the error to Throwable and logs
 * it through SeatViewHolder, so one instance serves every holder.
 */
package com.valvaro.bus.mvp.adapter.holder.seat;

import rx.functions.Action1;

final class SeatStateErrorAction implements Action1 {

    private static final SeatStateErrorAction INSTANCE = new SeatStateErrorAction();

    private SeatStateErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SeatViewHolder.logSeatStateError((Throwable) throwable);
    }

}
