/*
 * Action1 that casts each emitted value to PlayerStats and passes it, after two ints fixed at
 * creation, to NewsFragment.onProgressBarUpdate. The ints arrive in the order given to create, so
 * swapping them at the call site silently swaps them at the receiver.
 */
package com.valvaro.news.fragments;

import modularity.core.PlayerStats;
import rx.functions.Action1;

final class NewsFragmentIntPairCallback implements Action1 {

    private final NewsFragment fragment;
    private final int firstInt;
    private final int secondInt;

    private NewsFragmentIntPairCallback(NewsFragment fragment, int firstInt, int secondInt) {
        this.fragment = fragment;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public static Action1 create(NewsFragment fragment, int firstInt, int secondInt) {
        return new NewsFragmentIntPairCallback(fragment, firstInt, secondInt);
    }

    @Override
    public void call(Object o) {
        fragment.onProgressBarUpdate(firstInt, secondInt, (PlayerStats) o);
    }
}
