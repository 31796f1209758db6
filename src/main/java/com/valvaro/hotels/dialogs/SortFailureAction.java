/*
 * Forwards each Throwable to HotelListingSortBottomSheet.handleFailure, a handler separate from
 * handleError, paired with the bottom sheet that create stored in this action.
 */
package com.valvaro.hotels.dialogs;

final class SortFailureAction implements rx.functions.Action1<Throwable> {

    private final HotelListingSortBottomSheet owner;

    private SortFailureAction(HotelListingSortBottomSheet owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Throwable> create(HotelListingSortBottomSheet owner) {
        return new SortFailureAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        HotelListingSortBottomSheet.handleFailure(this.owner, throwable);
    }
}
