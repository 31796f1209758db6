/*
 * Click handler for a slot division's time values. It casts each emitted value to Integer and
 * passes it, with the owning holder and the raw selection subject, to
 * SlotDivisionViewHolder.logSelection, which builds and emits the selected time.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

final class SlotTimeClickAction implements rx.functions.Action1 {

    private final SlotDivisionViewHolder owner;

    private final rx.subjects.PublishSubject callback;

    private SlotTimeClickAction(SlotDivisionViewHolder owner, rx.subjects.PublishSubject callback) {
        this.owner = owner;
        this.callback = callback;
    }

    static rx.functions.Action1 create(SlotDivisionViewHolder owner, rx.subjects.PublishSubject callback) {
        return new SlotTimeClickAction(owner, callback);
    }

    @Override
    public void call(Object o) {
        SlotDivisionViewHolder.logSelection(owner, callback, (Integer) o);
    }
}
