/*
 * Casts each emitted value to Void and forwards it, with the stored fragment, to
 * NextVideosFragment.handleLoaded.
 */
package com.valvaro.news.fragments;

final class NextVideosLoadedCallback implements rx.functions.Action1 {
    private final NextVideosFragment fragment;

    private NextVideosLoadedCallback(final NextVideosFragment nextVideosFragment) {
        this.fragment = nextVideosFragment;
    }

    public static rx.functions.Action1 create(final NextVideosFragment nextVideosFragment) {
        return new NextVideosLoadedCallback(nextVideosFragment);
    }

    @Override
    public void call(final Object o) {
        // Only null can pass the Void cast; anything else throws ClassCastException.
        NextVideosFragment.handleLoaded(this.fragment, (Void) o);
    }
}
