/*
 * Casts each emitted value to Void and forwards it, with the fragment captured at creation, to
 * NewsDetailFragment.handleRefresh.
 */
package com.valvaro.news.fragments;

final class NewsDetailRefreshCallback implements rx.functions.Action1 {
    private final NewsDetailFragment fragment;

    private NewsDetailRefreshCallback(final NewsDetailFragment newsDetailFragment) {
        this.fragment = newsDetailFragment;
    }

    public static rx.functions.Action1 create(final NewsDetailFragment newsDetailFragment) {
        return new NewsDetailRefreshCallback(newsDetailFragment);
    }

    @Override
    public void call(final Object o) {
        // Any non-null emission fails this cast with ClassCastException.
        NewsDetailFragment.handleRefresh(this.fragment, (Void) o);
    }
}
