/*
 * Action1 bound to one NewsFragment. It casts each emitted value to Throwable and forwards it to
 * onContentClickedError; other types throw ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsFragmentErrorCallbackB implements Action1 {

    private final NewsFragment fragment;

    private NewsFragmentErrorCallbackB(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsFragment fragment) {
        return new NewsFragmentErrorCallbackB(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onContentClickedError((Throwable) o);
    }
}
