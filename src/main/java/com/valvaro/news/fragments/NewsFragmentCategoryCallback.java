/*
 * Action1 bound to one NewsFragment. It casts each emitted value to NewsMenuCategory and passes it
 * to onCategoryClicked; an emission of any other type throws ClassCastException instead.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.model.NewsMenuCategory;

import rx.functions.Action1;

final class NewsFragmentCategoryCallback implements Action1 {

    private final NewsFragment fragment;

    private NewsFragmentCategoryCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewsFragment fragment) {
        return new NewsFragmentCategoryCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onCategoryClicked((NewsMenuCategory) o);
    }
}
