package com.valvaro.news.fragments;

/**
 * Forwards a refresh signal that carries no value to the same next-videos fragment.
 */
final class NextVideosRefreshCallback implements i.d.c_2 {
    private final NextVideosFragment fragment;

    private NextVideosRefreshCallback(final NextVideosFragment nextVideosFragment) {
        this.fragment = nextVideosFragment;
    }

    public static i.d.c_2 create(final NextVideosFragment nextVideosFragment) {
        return new NextVideosRefreshCallback(nextVideosFragment);
    }

    @Override
    public void call(final Object o) {
        // Only null passes the Void cast.
        NextVideosFragment.handleRefresh(this.fragment, (Void) o);
    }
}
