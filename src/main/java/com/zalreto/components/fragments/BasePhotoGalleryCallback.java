package com.zalreto.components.fragments;

/**
 * Passes each emission, cast to Void, to BasePhotoGalleryFragment.onGalleryEvent.
 */
final class BasePhotoGalleryCallback implements rx.functions.Action1 {
    private final BasePhotoGalleryFragment fragment;

    private BasePhotoGalleryCallback(BasePhotoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BasePhotoGalleryFragment fragment) {
        return new BasePhotoGalleryCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onGalleryEvent((Void) o);
    }
}
