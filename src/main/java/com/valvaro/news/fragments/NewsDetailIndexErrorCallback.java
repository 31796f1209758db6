/*
 * Error callback that casts each emitted value to Throwable and forwards it to
 * NewsDetailFragment.handleIndexError. The fragment and the index captured at creation go with it.
 */
package com.valvaro.news.fragments;

final class NewsDetailIndexErrorCallback implements rx.functions.Action1 {
    private final NewsDetailFragment fragment;
    /**
     * Fixed at creation, so every error through this instance is reported with the same index.
     */
    private final int index;

    private NewsDetailIndexErrorCallback(final NewsDetailFragment newsDetailFragment, final int index) {
        this.fragment = newsDetailFragment;
        this.index = index;
    }

    public static rx.functions.Action1 create(final NewsDetailFragment newsDetailFragment, final int index) {
        return new NewsDetailIndexErrorCallback(newsDetailFragment, index);
    }

    @Override
    public void call(final Object o) {
        NewsDetailFragment.handleIndexError(this.fragment, this.index, (Throwable) o);
    }
}
