/*
 * Forwards each emission, cast to Void, to NewsFragment.handleTitleResult. The fragment and a
 * String captured when create built the callback go with it.
 */
package com.valvaro.news.fragments;

final class StringResultCallback implements rx.functions.Action1 {
    private final NewsFragment fragment;
    /**
     * Held by reference and never changed; a null string is stored as is.
     */
    private final String title;

    private StringResultCallback(final NewsFragment newsFragment, final String s) {
        this.fragment = newsFragment;
        this.title = s;
    }

    public static rx.functions.Action1 create(final NewsFragment newsFragment, final String s) {
        return new StringResultCallback(newsFragment, s);
    }

    @Override
    public void call(final Object o) {
        NewsFragment.handleTitleResult(this.fragment, this.title, (Void) o);
    }
}
