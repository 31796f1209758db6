/*
 * Action1 bound to one NewsDetailFragment. It casts each emitted value to Boolean and forwards it
 * to onSwipeToRefresh; a value of another type throws ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsDetailBooleanCallbackA implements Action1 {

    private final NewsDetailFragment fragment;

    private NewsDetailBooleanCallbackA(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsDetailFragment fragment) {
        return new NewsDetailBooleanCallbackA(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onSwipeToRefresh((Boolean) o);
    }
}
