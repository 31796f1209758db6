/*
 * Rx callback that ignores the emitted value and checks the checkbox of the PassengerViewHolder it
 * holds. If the box was unchecked, this fires that holder's onCheckedChanged.
 */
package com.valvaro.flightsv2.view.viewholder;

final class PassengerCheckAction implements rx.functions.Action1 {

    private final PassengerViewHolder owner;

    private PassengerCheckAction(PassengerViewHolder owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(PassengerViewHolder owner) {
        return new PassengerCheckAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.checkBox.setChecked(true);
    }
}
