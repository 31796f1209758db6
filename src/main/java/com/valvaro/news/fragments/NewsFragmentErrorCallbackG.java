/*
 * Action1 bound to one NewsFragment. It casts each emitted value to Throwable and forwards it to
 * onEpisodeDownloadError; other types throw ClassCastException.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsFragmentErrorCallbackG implements Action1 {

    private final NewsFragment fragment;

    private NewsFragmentErrorCallbackG(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsFragment fragment) {
        return new NewsFragmentErrorCallbackG(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onEpisodeDownloadError((Throwable) o);
    }
}
