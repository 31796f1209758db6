package com.valvaro.hotels.dialogs;

/**
 * Adapts a Void emission to HotelAmenitiesDialog.handleResult, keeping a reference to the owning
 * dialog.
 */
final class AmenitiesResultAction implements i.d.c_2<Void> {
    private final HotelAmenitiesDialog owner;

    private AmenitiesResultAction(HotelAmenitiesDialog owner) {
        this.owner = owner;
    }

    public static i.d.c_2<Void> create(HotelAmenitiesDialog owner) {
        return new AmenitiesResultAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelAmenitiesDialog.handleResult(this.owner, ignored);
    }
}
