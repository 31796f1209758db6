/*
 * RxJava action that ignores the emitted value and calls dismissGallery on the photo gallery
 * fragment it was built with.
 */
package com.zalreto.components.fragments;

/**
 * Closes the gallery on each emission (a close click).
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
        // The item's value and type are never inspected, so any emission, even null, dismisses the
        // gallery.
        fragment.dismissGallery();
    }
}
