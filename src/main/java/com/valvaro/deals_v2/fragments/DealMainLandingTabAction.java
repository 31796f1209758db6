/*
 * Stores the emitted tab index in the landing fragment's selectedTab field and does nothing else;
 * any reaction to the change happens only where that field is read.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealMainLandingTabAction implements Action1<Integer>{

    private final DealMainLandingFragment fragment;

    private DealMainLandingTabAction(final DealMainLandingFragment fragment){
        this.fragment = fragment;
    }

    public static Action1<Integer> create(final DealMainLandingFragment fragment) {
        return new DealMainLandingTabAction(fragment);
    }

    @Override
    public void call(final Integer tabIndex) {
        fragment.selectedTab = tabIndex;
    }

}
