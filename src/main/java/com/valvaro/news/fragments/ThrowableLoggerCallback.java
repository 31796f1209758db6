package com.valvaro.news.fragments;

/**
 * Forwards errors to the fragment's logging handler.
 */
final class ThrowableLoggerCallback implements i.d.c_2 {
    private final NewsFragment fragment;

    private ThrowableLoggerCallback(final NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public static i.d.c_2 create(final NewsFragment newsFragment) {
        return new ThrowableLoggerCallback(newsFragment);
    }

    @Override
    public void call(final Object o) {
        // A value that is not a Throwable fails the cast with ClassCastException.
        NewsFragment.logThrownError(this.fragment, (Throwable) o);
    }
}
