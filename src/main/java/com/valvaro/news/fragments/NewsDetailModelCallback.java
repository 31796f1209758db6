/*
 * Action1 bound to one NewsDetailFragment. It casts each emitted value to PlayerStats and hands it
 * to onPlayerModel; an emission of any other type throws ClassCastException before the fragment is
 * reached.
 */
package com.valvaro.news.fragments;

import modularity.core.PlayerStats;
import rx.functions.Action1;

final class NewsDetailModelCallback implements Action1 {

    private final NewsDetailFragment fragment;

    private NewsDetailModelCallback(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsDetailFragment fragment) {
        return new NewsDetailModelCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onPlayerModel((PlayerStats) o);
    }
}
