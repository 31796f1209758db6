/*
 * Captures an adapter, a saved-address holder and the position the holder had when the action was
 * created. On each call it passes them to SavedAddressAdapter.onSavedAddressClicked with the
 * received value cast to Void. Because the position is fixed at creation, a holder bound to a new
 * position keeps reporting the old one unless a new action is created.
 */
package com.valvaro.homeservices.homeservices.adapters;

import rx.functions.Action1;

final class SlotSelectionAction implements Action1 {
    private final SavedAddressAdapter owner;
    private final SavedAddressAdapter.SavedAddressViewHolder action;
    private final int position;

    private SlotSelectionAction(SavedAddressAdapter owner, SavedAddressAdapter.SavedAddressViewHolder action, int position) {
        this.owner = owner;
        this.action = action;
        this.position = position;
    }

    public static Action1 create(SavedAddressAdapter owner, SavedAddressAdapter.SavedAddressViewHolder action, int position) {
        return new SlotSelectionAction(owner, action, position);
    }

    @Override
    public void call(Object o) {
        SavedAddressAdapter.onSavedAddressClicked(owner, action, position, (Void) o);
    }
}
