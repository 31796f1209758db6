/*
 * Casts each emitted value to PlayerStats and forwards it to NewsFragment.handleResultFlags. The
 * fragment and two booleans captured when create built the callback go with it.
 */
package com.valvaro.news.fragments;

import modularity.core.PlayerStats;

final class ResultFlagsCallback implements rx.functions.Action1 {
    private final NewsFragment fragment;
    private final boolean enabled;
    private final boolean forced;

    private ResultFlagsCallback(final NewsFragment newsFragment, final boolean b, final boolean b2) {
        this.fragment = newsFragment;
        this.enabled = b;
        // The two flags are fixed per instance and kept in constructor order, so create(f, true,
        // false) always yields enabled true and forced false.
        this.forced = b2;
    }

    public static rx.functions.Action1 create(final NewsFragment newsFragment, final boolean b, final boolean b2) {
        return new ResultFlagsCallback(newsFragment, b, b2);
    }

    @Override
    public void call(final Object o) {
        NewsFragment.handleResultFlags(this.fragment, this.enabled, this.forced, (PlayerStats) o);
    }
}
