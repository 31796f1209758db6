/*
 * Action1 bound to one NewsFragment. It casts each emitted value to Throwable and forwards it to
 * onNotificationCountFetchError; other types throw ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsFragmentErrorCallbackA implements Action1 {

    private final NewsFragment fragment;

    private NewsFragmentErrorCallbackA(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsFragment fragment) {
        return new NewsFragmentErrorCallbackA(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onNotificationCountFetchError((Throwable) o);
    }
}
