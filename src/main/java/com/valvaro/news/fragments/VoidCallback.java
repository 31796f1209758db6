/*
 * Casts each emitted value to Void and forwards it, with the stored fragment, to
 * NewsFragment.handleVoidResult.
 */
package com.valvaro.news.fragments;

final class VoidCallback implements rx.functions.Action1 {
    private final NewsFragment fragment;

    private VoidCallback(final NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public static rx.functions.Action1 create(final NewsFragment newsFragment) {
        return new VoidCallback(newsFragment);
    }

    @Override
    public void call(final Object o) {
        // Only null passes the Void cast.
        NewsFragment.handleVoidResult(this.fragment, (Void) o);
    }
}
