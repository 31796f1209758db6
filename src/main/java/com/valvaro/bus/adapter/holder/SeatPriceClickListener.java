/*
 * RxJava click callback tied to one seat price holder and its filter model. Each emission is cast
 * to Void and forwarded, together with that holder and model, to
 * SeatPriceViewHolder.onPriceClicked.
 */
package com.valvaro.bus.adapter.holder;

import com.valvaro.bus.models.BusSeatPriceFilterModel;

import rx.functions.Action1;

final class SeatPriceClickListener implements Action1 {
    private final SeatPriceViewHolder  holder;
    private final BusSeatPriceFilterModel model;

    private SeatPriceClickListener(SeatPriceViewHolder holder, BusSeatPriceFilterModel model) {
        this.holder = holder;
        this.model = model;
    }

    /**
     * A new listener is made on each call, so each bind captures the model it was bound with.
     */
    public static Action1 create(SeatPriceViewHolder holder, BusSeatPriceFilterModel item) {
        return new SeatPriceClickListener(holder, item);
    }

    @Override
    public void call(Object o) {
        SeatPriceViewHolder.onPriceClicked(holder, model, (Void) o);
    }
}
