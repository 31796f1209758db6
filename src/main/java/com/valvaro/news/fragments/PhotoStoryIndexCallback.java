/*
 * Casts each emitted value to Integer and forwards it, with the stored fragment, to
 * PhotoStoryFragment.openCarousel.
 */
package com.valvaro.news.fragments;

final class PhotoStoryIndexCallback implements rx.functions.Action1 {
    private final PhotoStoryFragment fragment;

    private PhotoStoryIndexCallback(final PhotoStoryFragment photoStoryFragment) {
        this.fragment = photoStoryFragment;
    }

    public static rx.functions.Action1 create(final PhotoStoryFragment photoStoryFragment) {
        return new PhotoStoryIndexCallback(photoStoryFragment);
    }

    @Override
    public void call(final Object o) {
        // The boxed Integer is passed on, so a null emission is not caught here.
        PhotoStoryFragment.openCarousel(this.fragment, (Integer) o);
    }
}
