/*
 * Casts each emitted value to Throwable and passes it, with the fragment captured at creation, to
 * NewsFragment.handleError.
 */
package com.valvaro.news.fragments;

final class ThrowableHandler implements rx.functions.Action1 {
    private final NewsFragment fragment;

    private ThrowableHandler(final NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public static rx.functions.Action1 create(final NewsFragment newsFragment) {
        return new ThrowableHandler(newsFragment);
    }

    @Override
    public void call(final Object o) {
        // Null passes the cast unchanged.
        NewsFragment.handleError(this.fragment, (Throwable) o);
    }
}
