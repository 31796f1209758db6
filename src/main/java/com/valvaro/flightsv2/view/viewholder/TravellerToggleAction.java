package com.valvaro.flightsv2.view.viewholder;

/**
 * Flips the checkbox so it matches a preselected traveller.
 */
final class TravellerToggleAction implements i.d.c_2 {
    private final TravellerViewHolder holder;

    private TravellerToggleAction(final TravellerViewHolder holder) {
        this.holder = holder;
    }

    public static i.d.c_2 create(final TravellerViewHolder holder) {
        return new TravellerToggleAction(holder);
    }

    @Override
    public void call(final Object object) {
        holder.checkBox.toggle();
    }
}
