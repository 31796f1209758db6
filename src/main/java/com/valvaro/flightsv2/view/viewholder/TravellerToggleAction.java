/*
 * Used by TravellerViewHolder.bind as the subscriber of a one-item stream on the main thread; the
 * value that arrives is ignored and only the checkbox state changes.
 */
package com.valvaro.flightsv2.view.viewholder;

/**
 * Checks the checkbox so it matches a preselected traveller.
 */
final class TravellerToggleAction implements rx.functions.Action1 {
    private final TravellerViewHolder holder;

    private TravellerToggleAction(final TravellerViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(final TravellerViewHolder holder) {
        return new TravellerToggleAction(holder);
    }

    @Override
    public void call(final Object object) {
        holder.checkBox.setChecked(true);
    }
}
