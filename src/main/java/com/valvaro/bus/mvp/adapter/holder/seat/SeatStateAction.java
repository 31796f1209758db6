/*
 * Subscriber for the adapter's subject. Each emitted value is cast to Boolean and written to the
 * adapter's enabled flag, which every holder sharing that adapter reads on click.
 */
package com.valvaro.bus.mvp.adapter.holder.seat;

import rx.functions.Action1;

final class SeatStateAction implements Action1 {

    private final SeatViewHolder viewHolder;

    private SeatStateAction(SeatViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public static Action1 create(SeatViewHolder viewHolder) {
        return new SeatStateAction(viewHolder);
    }

    @Override
    public void call(Object seatState) {
        Boolean state = (Boolean) seatState;
        viewHolder.seatContext.enabled = state;
    }

}
