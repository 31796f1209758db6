package com.valvaro.flightsv2.view.viewholder;

/**
 * Deferred action that ticks the owner's radio button when the posted value arrives.
 */
final class CancelModeCheckAction implements i.d.c_2 {

    private final CancelModeViewHolder owner;

    private CancelModeCheckAction(CancelModeViewHolder owner) {
        this.owner = owner;
    }

    public static i.d.c_2 create(CancelModeViewHolder owner) {
        return new CancelModeCheckAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.radioButton.setChecked(true);
    }
}
