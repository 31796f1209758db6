/*
 * Casts each emitted value to Throwable and forwards it, with the stored fragment, to
 * NewsFragment.logThrownError.
 */
package com.valvaro.news.fragments;

final class ThrowableLoggerCallback implements rx.functions.Action1 {
    private final NewsFragment fragment;

    private ThrowableLoggerCallback(final NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public static rx.functions.Action1 create(final NewsFragment newsFragment) {
        return new ThrowableLoggerCallback(newsFragment);
    }

    @Override
    public void call(final Object o) {
        // Unlike the shared logging callbacks, this one passes a fragment, so each create call
        // makes a new instance.
        NewsFragment.logThrownError(this.fragment, (Throwable) o);
    }
}
