/*
 * Action1 bound to one NewsDetailFragment. It casts each emitted value to Void and forwards it to
 * dismissProgress, so the emission acts purely as a trigger.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsDetailVoidCallbackA implements Action1 {

    private final NewsDetailFragment fragment;

    private NewsDetailVoidCallbackA(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsDetailFragment fragment) {
        return new NewsDetailVoidCallbackA(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.dismissProgress((Void) o);
    }
}
