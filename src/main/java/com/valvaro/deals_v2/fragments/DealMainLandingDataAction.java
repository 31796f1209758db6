package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Action that makes the landing fragment load its data again on any emission.
 */
final class DealMainLandingDataAction implements Action1<Object>{

    private final DealMainLandingFragment fragment;

    private DealMainLandingDataAction(final DealMainLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Object> create(final DealMainLandingFragment fragment) {
        return new DealMainLandingDataAction(fragment);
    }

    @Override
    public void call(final Object value) {
        fragment.loadData();
    }

}
