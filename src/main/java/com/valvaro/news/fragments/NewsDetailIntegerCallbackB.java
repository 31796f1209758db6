/*
 * Action1 bound to one NewsDetailFragment. It casts each emitted value to Integer and forwards it
 * to onIndexChanged; a value of another type throws ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsDetailIntegerCallbackB implements Action1 {

    private final NewsDetailFragment fragment;

    private NewsDetailIntegerCallbackB(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsDetailFragment fragment) {
        return new NewsDetailIntegerCallbackB(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onIndexChanged((Integer) o);
    }
}
