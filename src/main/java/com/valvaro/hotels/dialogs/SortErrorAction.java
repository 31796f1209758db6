package com.valvaro.hotels.dialogs;

/**
 * Passes a Throwable to HotelListingSortBottomSheet.handleError together with the owning sheet.
 */
final class SortErrorAction implements i.d.c_2<Throwable> {

    private final HotelListingSortBottomSheet owner;

    private SortErrorAction(HotelListingSortBottomSheet owner) {
        this.owner = owner;
    }

    public static i.d.c_2<Throwable> create(HotelListingSortBottomSheet owner) {
        return new SortErrorAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        HotelListingSortBottomSheet.handleError(this.owner, throwable);
    }
}
