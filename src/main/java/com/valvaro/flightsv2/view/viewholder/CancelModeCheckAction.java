/*
 * Rx callback that ignores the emitted value and checks the radio button of the
 * CancelModeViewHolder it was created for.
 */
package com.valvaro.flightsv2.view.viewholder;

final class CancelModeCheckAction implements rx.functions.Action1 {

    private final CancelModeViewHolder owner;

    private CancelModeCheckAction(CancelModeViewHolder owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(CancelModeViewHolder owner) {
        return new CancelModeCheckAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.radioButton.setChecked(true);
    }
}
