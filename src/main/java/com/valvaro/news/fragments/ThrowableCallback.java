package com.valvaro.news.fragments;

/**
 * Routes errors to the fragment it was created for.
 */
final class ThrowableCallback implements i.d.c_2 {
    private final NewsFragment fragment;

    private ThrowableCallback(final NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public static i.d.c_2 create(final NewsFragment newsFragment) {
        return new ThrowableCallback(newsFragment);
    }

    @Override
    public void call(final Object o) {
        // Any value that is not a Throwable fails the cast with ClassCastException.
        NewsFragment.handleThrowable(this.fragment, (Throwable) o);
    }
}
