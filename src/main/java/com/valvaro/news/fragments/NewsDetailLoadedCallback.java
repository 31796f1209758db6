/*
 * Casts each emitted value to Void and passes it, with the stored fragment, to
 * NewsDetailFragment.handleLoaded.
 */
package com.valvaro.news.fragments;

final class NewsDetailLoadedCallback implements rx.functions.Action1 {
    private final NewsDetailFragment fragment;

    private NewsDetailLoadedCallback(final NewsDetailFragment newsDetailFragment) {
        this.fragment = newsDetailFragment;
    }

    public static rx.functions.Action1 create(final NewsDetailFragment newsDetailFragment) {
        return new NewsDetailLoadedCallback(newsDetailFragment);
    }

    @Override
    public void call(final Object o) {
        // Void cannot be instantiated, so only null survives this cast; any other value throws
        // ClassCastException.
        NewsDetailFragment.handleLoaded(this.fragment, (Void) o);
    }
}
