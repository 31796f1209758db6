/*
 * Casts each emitted value to Throwable and forwards it, with the stored fragment, to
 * NewsDetailFragment.handleThrowable.
 */
package com.valvaro.news.fragments;

final class NewsDetailThrowableCallback implements rx.functions.Action1 {
    private final NewsDetailFragment fragment;

    private NewsDetailThrowableCallback(final NewsDetailFragment newsDetailFragment) {
        this.fragment = newsDetailFragment;
    }

    public static rx.functions.Action1 create(final NewsDetailFragment newsDetailFragment) {
        return new NewsDetailThrowableCallback(newsDetailFragment);
    }

    @Override
    public void call(final Object o) {
        // A null emission passes the cast and reaches the handler as null; other types throw
        // ClassCastException.
        NewsDetailFragment.handleThrowable(this.fragment, (Throwable) o);
    }
}
