/*
 * Action1 that pairs each emitted NewsCategory array with an int fixed at creation. It passes both
 * to the two-argument onCategoryContentFetched, the int first.
 */
package com.valvaro.news.fragments;

import modularity.core.NewsCategory;
import rx.functions.Action1;

final class NewsFragmentCategoryIntCallback implements Action1 {

    private final NewsFragment fragment;
    /**
     * Captured once by create and sent unchanged with every emission.
     */
    private final int intValue;

    private NewsFragmentCategoryIntCallback(NewsFragment fragment, int intValue) {
        this.fragment = fragment;
        this.intValue = intValue;
    }

    public static Action1 create(NewsFragment fragment, int intValue) {
        return new NewsFragmentCategoryIntCallback(fragment, intValue);
    }

    @Override
    public void call(Object o) {
        fragment.onCategoryContentFetched(intValue, (NewsCategory[]) o);
    }
}
