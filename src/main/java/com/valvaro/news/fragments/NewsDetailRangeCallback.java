/*
 * Forwards each emission to NewsDetailFragment.handleRangeResult with the fragment and two ints
 * captured when create built the callback. The emitted value itself is cast to Void.
 */
package com.valvaro.news.fragments;

final class NewsDetailRangeCallback implements rx.functions.Action1 {
    private final NewsDetailFragment fragment;
    private final int startIndex;
    private final int endIndex;

    private NewsDetailRangeCallback(final NewsDetailFragment newsDetailFragment, final int startIndex, final int endIndex) {
        this.fragment = newsDetailFragment;
        this.startIndex = startIndex;
        // Both bounds are stored as given with no ordering check, so create(f, 5, 2) passes 5 and
        // 2 unchanged.
        this.endIndex = endIndex;
    }

    public static rx.functions.Action1 create(final NewsDetailFragment newsDetailFragment, final int startIndex, final int endIndex) {
        return new NewsDetailRangeCallback(newsDetailFragment, startIndex, endIndex);
    }

    @Override
    public void call(final Object o) {
        // Only null passes the Void cast.
        NewsDetailFragment.handleRangeResult(this.fragment, this.startIndex, this.endIndex, (Void) o);
    }
}
