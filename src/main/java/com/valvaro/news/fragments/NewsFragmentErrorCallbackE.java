/*
 * Action1 holding a NewsFragment and an int fixed at creation. Each emitted value is cast to
 * Throwable and passed, after that int, to onCategoryContentFetchError, so the error is tied to
 * its category request.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsFragmentErrorCallbackE implements Action1 {

    private final NewsFragment fragment;
    private final int intValue;

    private NewsFragmentErrorCallbackE(NewsFragment fragment, int intValue) {
        this.fragment = fragment;
        this.intValue = intValue;
    }

    public static Action1 create(NewsFragment fragment, int intValue) {
        return new NewsFragmentErrorCallbackE(fragment, intValue);
    }

    @Override
    public void call(Object o) {
        fragment.onCategoryContentFetchError(intValue, (Throwable) o);
    }
}
