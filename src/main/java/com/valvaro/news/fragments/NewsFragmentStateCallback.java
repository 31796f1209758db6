/*
 * Action1 holding a NewsFragment and a View fixed at creation. Each emitted value is cast to State
 * and passed, together with that view, to updateMultipleChec, so one callback serves one view.
 */
package com.valvaro.news.fragments;

import android.view.View;

import com.valvaro.news.model.State;

import rx.functions.Action1;

final class NewsFragmentStateCallback implements Action1 {

    private final NewsFragment fragment;
    private final View view;

    private NewsFragmentStateCallback(NewsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Action1 create(NewsFragment fragment, View view) {
        return new NewsFragmentStateCallback(fragment, view);
    }

    @Override
    public void call(Object o) {
        fragment.updateMultipleChec(view, (State) o);
    }
}
