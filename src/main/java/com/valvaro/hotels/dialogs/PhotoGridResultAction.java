package com.valvaro.hotels.dialogs;

/**
 * Adapts a Void emission to HotelPhotoGridTabFragment.handleResult for the owning fragment.
 */
final class PhotoGridResultAction implements i.d.c_2<Void> {
    private final HotelPhotoGridTabFragment owner;

    private PhotoGridResultAction(HotelPhotoGridTabFragment owner) {
        this.owner = owner;
    }

    public static i.d.c_2<Void> create(HotelPhotoGridTabFragment owner) {
        return new PhotoGridResultAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelPhotoGridTabFragment.handleResult(this.owner, ignored);
    }
}
