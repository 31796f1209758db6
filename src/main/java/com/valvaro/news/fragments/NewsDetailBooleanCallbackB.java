/*
 * Action1 bound to one NewsDetailFragment. It casts each emitted value to Boolean and forwards it
 * to onReadButtonClick; a value of another type throws ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsDetailBooleanCallbackB implements Action1 {

    private final NewsDetailFragment fragment;

    private NewsDetailBooleanCallbackB(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsDetailFragment fragment) {
        return new NewsDetailBooleanCallbackB(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onReadButtonClick((Boolean) o);
    }
}
