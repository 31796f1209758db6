package com.zalreto.components.fragments;

/**
 * Passes each emission, cast to Void, to BasePhotoGalleryFragment.onGalleryEvent.
 */
final class BasePhotoGalleryCallback implements i.d.c_2 {
    private final BasePhotoGalleryFragment fragment;

    private BasePhotoGalleryCallback(BasePhotoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(BasePhotoGalleryFragment fragment) {
        return new BasePhotoGalleryCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onGalleryEvent((Void) o);
    }
}
