/*
 * Casts each emitted value to Throwable and forwards it, with the stored fragment, to
 * NewsFragment.handleThrowable.
 */
package com.valvaro.news.fragments;

final class ThrowableCallback implements rx.functions.Action1 {
    private final NewsFragment fragment;

    private ThrowableCallback(final NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public static rx.functions.Action1 create(final NewsFragment newsFragment) {
        return new ThrowableCallback(newsFragment);
    }

    @Override
    public void call(final Object o) {
        // A non-Throwable emission throws ClassCastException here.
        NewsFragment.handleThrowable(this.fragment, (Throwable) o);
    }
}
