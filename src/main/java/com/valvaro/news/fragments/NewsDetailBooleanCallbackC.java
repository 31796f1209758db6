/*
 * Action1 bound to one NewsDetailFragment. It casts each emitted value to Boolean and forwards it
 * to onPlayButtonClick; a value of another type throws ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsDetailBooleanCallbackC implements Action1 {

    private final NewsDetailFragment fragment;

    private NewsDetailBooleanCallbackC(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsDetailFragment fragment) {
        return new NewsDetailBooleanCallbackC(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onPlayButtonClick((Boolean) o);
    }
}
