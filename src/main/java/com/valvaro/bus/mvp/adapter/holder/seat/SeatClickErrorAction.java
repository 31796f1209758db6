/*
 * Shared, stateless error handler for seat click streams. It casts the error to Throwable and logs
 * it through SeatViewHolder, so one instance serves every holder.
 */
package com.valvaro.bus.mvp.adapter.holder.seat;

import rx.functions.Action1;

final class SeatClickErrorAction implements Action1 {

    private static final SeatClickErrorAction INSTANCE = new SeatClickErrorAction();

    private SeatClickErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SeatViewHolder.logSeatClickError((Throwable) throwable);
    }

}
