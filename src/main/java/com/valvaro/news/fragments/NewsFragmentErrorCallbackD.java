/*
 * Action1 holding a NewsFragment and a View fixed at creation. Each emitted value is cast to
 * Throwable and passed, after that same view, to onPlayButtonClickError, so the fragment knows
 * which view failed.
 */
package com.valvaro.news.fragments;

import android.view.View;

import rx.functions.Action1;

final class NewsFragmentErrorCallbackD implements Action1 {

    private final NewsFragment fragment;
    private final View view;

    private NewsFragmentErrorCallbackD(NewsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Action1 create(NewsFragment fragment, View view) {
        return new NewsFragmentErrorCallbackD(fragment, view);
    }

    @Override
    public void call(Object o) {
        fragment.onPlayButtonClickError(view, (Throwable) o);
    }
}
