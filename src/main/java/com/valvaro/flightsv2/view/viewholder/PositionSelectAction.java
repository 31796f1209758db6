/*
 * Rx action that ticks a partner holder's radio button when the emitted value is 1 and unticks it
 * for any other value.
 */
package com.valvaro.flightsv2.view.viewholder;

final class PositionSelectAction implements rx.functions.Action1 {

    private final AirlinePartnerViewHolder holder;

    private PositionSelectAction(AirlinePartnerViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(AirlinePartnerViewHolder holder) {
        return new PositionSelectAction(holder);
    }

    @Override
    public void call(Object integer) {
        // The emitted value must be an Integer. Any other type throws on the cast.
        holder.selectRadio.setChecked(((Integer) integer).intValue() == 1);
    }
}
