/*
 * Action1 bound to one NewsFragment. It casts each emitted value to a NewsCategory array and
 * passes it to the single-argument onCategoryContentFetched, so no extra context travels with the
 * array.
 */
package com.valvaro.news.fragments;

import modularity.core.NewsCategory;
import rx.functions.Action1;

final class NewsFragmentCategoryCallbackB implements Action1 {

    private final NewsFragment fragment;

    private NewsFragmentCategoryCallbackB(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsFragment fragment) {
        return new NewsFragmentCategoryCallbackB(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onCategoryContentFetched((NewsCategory[]) o);
    }
}
