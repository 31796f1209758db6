/*
 * Each Integer position emitted by a stream is sent, together with the sheet captured by create,
 * to HotelListingSortBottomSheet.handleSelection for that sheet to act on.
 */
package com.valvaro.hotels.dialogs;

final class SortSelectionAction implements rx.functions.Action1<Integer> {

    private final HotelListingSortBottomSheet owner;

    private SortSelectionAction(HotelListingSortBottomSheet owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Integer> create(HotelListingSortBottomSheet owner) {
        return new SortSelectionAction(owner);
    }

    @Override
    public void call(Integer position) {
        HotelListingSortBottomSheet.handleSelection(this.owner, position);
    }
}
