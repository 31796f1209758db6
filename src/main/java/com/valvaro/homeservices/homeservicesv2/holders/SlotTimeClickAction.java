package com.valvaro.homeservices.homeservicesv2.holders;

/**
 * Forwards each emitted Integer time value to logSelection together with the owner and callback.
 */
final class SlotTimeClickAction implements i.d.c_2 {

    private final SlotDivisionViewHolder owner;

    private final i.k.d_2 callback;

    private SlotTimeClickAction(SlotDivisionViewHolder owner, i.k.d_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    static i.d.c_2 create(SlotDivisionViewHolder owner, i.k.d_2 callback) {
        return new SlotTimeClickAction(owner, callback);
    }

    @Override
    public void call(Object o) {
        SlotDivisionViewHolder.logSelection(owner, callback, (Integer) o);
    }
}
