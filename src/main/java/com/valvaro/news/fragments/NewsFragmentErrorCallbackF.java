/*
 * Action1 bound to one NewsFragment. It casts each emitted value to Throwable and forwards it to
 * onSourceListFetchError; other types throw ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsFragmentErrorCallbackF implements Action1 {

    private final NewsFragment fragment;

    private NewsFragmentErrorCallbackF(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsFragment fragment) {
        return new NewsFragmentErrorCallbackF(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onSourceListFetchError((Throwable) o);
    }
}
