/*
 * Handles a selected tab position. It first records a tracking event for that position, then moves
 * the fragment's viewPager to the same page.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealDetailTabAction implements Action1<Integer>{

    private final DealDetailFragment fragment;

    private DealDetailTabAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Integer> create(final DealDetailFragment fragment) {
        return new DealDetailTabAction(fragment);
    }

    @Override
    public void call(final Integer position) {
        fragment.trackTabEvent(position);
        // setCurrentItem takes an int, so a null position fails on unboxing here.
        fragment.viewPager.setCurrentItem(position);
    }

}
