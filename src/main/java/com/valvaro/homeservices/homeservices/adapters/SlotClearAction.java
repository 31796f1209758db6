/*
 * Wraps an adapter and its add-address holder as an RxJava Action1. When called, it passes them to
 * SavedAddressAdapter.onAddAddressClicked together with the received value cast to Void, so that
 * value must be null or a Void or the cast throws ClassCastException.
 */
package com.valvaro.homeservices.homeservices.adapters;

import rx.functions.Action1;

final class SlotClearAction implements Action1 {
    private final SavedAddressAdapter owner;
    private final SavedAddressAdapter.AddAddressViewHolder item;

    private SlotClearAction(SavedAddressAdapter owner, SavedAddressAdapter.AddAddressViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    public static Action1 create(SavedAddressAdapter owner, SavedAddressAdapter.AddAddressViewHolder item) {
        return new SlotClearAction(owner, item);
    }

    @Override
    public void call(Object o) {
        SavedAddressAdapter.onAddAddressClicked(owner, item, (Void) o);
    }
}
