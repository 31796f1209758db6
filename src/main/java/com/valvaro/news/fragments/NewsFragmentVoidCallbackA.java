/*
 * Action1 bound to one NewsFragment. It casts each emitted value to Void and calls
 * onContentFetched, so the emission is a pure completion signal.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsFragmentVoidCallbackA implements Action1 {

    private final NewsFragment fragment;

    private NewsFragmentVoidCallbackA(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsFragment fragment) {
        return new NewsFragmentVoidCallbackA(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onContentFetched((Void) o);
    }
}
