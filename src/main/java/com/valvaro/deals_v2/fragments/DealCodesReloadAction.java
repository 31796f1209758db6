package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Action that opens customer support each time "need help" is tapped; the emitted value is
 * ignored.
 */
final class DealCodesReloadAction implements Action1<Void>{

    private final DealCodesFragment fragment;

    private DealCodesReloadAction(final DealCodesFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(final DealCodesFragment fragment) {
        return new DealCodesReloadAction(fragment);
    }

    @Override
    public void call(final Void event) {
        DealCodesFragment.onNeedHelpClicked(fragment, event);
    }

}
