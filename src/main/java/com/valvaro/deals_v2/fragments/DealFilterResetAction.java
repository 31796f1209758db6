package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Action that resets filters by passing null to setupFilterData.
 */
final class DealFilterResetAction implements Action1<Void>{

    private final DealFilterFragment fragment;

    private DealFilterResetAction(final DealFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(final DealFilterFragment fragment) {
        return new DealFilterResetAction(fragment);
    }

    @Override
    public void call(final Void aVoid) {
        fragment.setupFilterData(null);
    }

}
