/*
 * Calls HotelPhotoGridTabFragment.handleResult with the fragment captured by create each time a
 * Void stream emits, so the fragment can react to the signal.
 */
package com.valvaro.hotels.dialogs;

final class PhotoGridResultAction implements rx.functions.Action1<Void> {
    private final HotelPhotoGridTabFragment owner;

    private PhotoGridResultAction(HotelPhotoGridTabFragment owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Void> create(HotelPhotoGridTabFragment owner) {
        return new PhotoGridResultAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelPhotoGridTabFragment.handleResult(this.owner, ignored);
    }
}
