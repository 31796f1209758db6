package com.valvaro.news.fragments;

/**
 * Forwards a loaded signal that carries no value to the detail fragment.
 */
final class NewsDetailLoadedCallback implements i.d.c_2 {
    private final NewsDetailFragment fragment;

    private NewsDetailLoadedCallback(final NewsDetailFragment newsDetailFragment) {
        this.fragment = newsDetailFragment;
    }

    public static i.d.c_2 create(final NewsDetailFragment newsDetailFragment) {
        return new NewsDetailLoadedCallback(newsDetailFragment);
    }

    @Override
    public void call(final Object o) {
        // Any non-null value fails the Void cast.
        NewsDetailFragment.handleLoaded(this.fragment, (Void) o);
    }
}
