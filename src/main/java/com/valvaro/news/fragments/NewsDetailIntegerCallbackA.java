/*
 * Action1 bound to one NewsDetailFragment. It casts each emitted value to Integer and forwards it
 * to onProgressBarUpdate; a value of another type throws ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsDetailIntegerCallbackA implements Action1 {

    private final NewsDetailFragment fragment;

    private NewsDetailIntegerCallbackA(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsDetailFragment fragment) {
        return new NewsDetailIntegerCallbackA(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onProgressBarUpdate((Integer) o);
    }
}
