/*
 * Adapts an RxJava Action1 of Void to a dialog callback: each emission calls
 * HotelAmenitiesDialog.handleResult with the dialog captured by create and the ignored value.
 */
package com.valvaro.hotels.dialogs;

final class AmenitiesResultAction implements rx.functions.Action1<Void> {
    private final HotelAmenitiesDialog owner;

    private AmenitiesResultAction(HotelAmenitiesDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Void> create(HotelAmenitiesDialog owner) {
        return new AmenitiesResultAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelAmenitiesDialog.handleResult(this.owner, ignored);
    }
}
