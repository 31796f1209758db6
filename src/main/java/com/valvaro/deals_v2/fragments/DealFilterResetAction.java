package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Action that marks the filters as changed each time a value is ticked or unticked.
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
        DealFilterFragment.markFilterChanged(fragment, aVoid);
    }

}
