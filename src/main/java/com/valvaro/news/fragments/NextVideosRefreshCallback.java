/*
 * Casts each emitted value to Void and passes it, with the fragment captured at creation, to
 * NextVideosFragment.handleRefresh.
 */
package com.valvaro.news.fragments;

final class NextVideosRefreshCallback implements rx.functions.Action1 {
    private final NextVideosFragment fragment;

    private NextVideosRefreshCallback(final NextVideosFragment nextVideosFragment) {
        this.fragment = nextVideosFragment;
    }

    public static rx.functions.Action1 create(final NextVideosFragment nextVideosFragment) {
        return new NextVideosRefreshCallback(nextVideosFragment);
    }

    @Override
    public void call(final Object o) {
        // Void has no instances, so a non-null emission throws ClassCastException here.
        NextVideosFragment.handleRefresh(this.fragment, (Void) o);
    }
}
