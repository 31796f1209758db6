/*
 * Per-sheet error callback holding a HotelListingSortBottomSheet; every Throwable it gets is
 * forwarded with that sheet to the static HotelListingSortBottomSheet.handleError.
 */
package com.valvaro.hotels.dialogs;

final class SortErrorAction implements rx.functions.Action1<Throwable> {

    private final HotelListingSortBottomSheet owner;

    private SortErrorAction(HotelListingSortBottomSheet owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Throwable> create(HotelListingSortBottomSheet owner) {
        return new SortErrorAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        HotelListingSortBottomSheet.handleError(this.owner, throwable);
    }
}
