/*
 * Action1 holding three ints fixed at creation. Each emission is cast to Void and passed after
 * them to the four-argument onCategoryContentFetched. Only the arrival of the emission matters,
 * since a Void carries no data. The ints reach the fragment in the order given to create, so a
 * call site that mixes them up is not detected here.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class NewsFragmentIntTripleCallback implements Action1 {

    private final NewsFragment fragment;
    private final int firstInt;
    private final int secondInt;
    private final int thirdInt;

    private NewsFragmentIntTripleCallback(NewsFragment fragment, int firstInt, int secondInt, int thirdInt) {
        this.fragment = fragment;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    public static Action1 create(NewsFragment fragment, int firstInt, int secondInt, int thirdInt) {
        return new NewsFragmentIntTripleCallback(fragment, firstInt, secondInt, thirdInt);
    }

    @Override
    public void call(Object o) {
        fragment.onCategoryContentFetched(firstInt, secondInt, thirdInt, (Void) o);
    }
}
