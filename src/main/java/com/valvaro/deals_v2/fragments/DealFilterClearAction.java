/*
 * Each Void event is passed, with the fragment captured by create, to DealFilterFragment's static
 * onResetClicked. The class holds no state beyond that one fragment reference, so each fragment
 * needs its own instance.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Clears every selected filter value when reset is tapped.
 */
final class DealFilterClearAction implements Action1<Void>{

    private final DealFilterFragment fragment;

    private DealFilterClearAction(final DealFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(final DealFilterFragment fragment) {
        return new DealFilterClearAction(fragment);
    }

    @Override
    public void call(final Void aVoid) {
        DealFilterFragment.onResetClicked(fragment, aVoid);
    }

}
