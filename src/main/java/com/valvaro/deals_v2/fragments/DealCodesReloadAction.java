package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Action that reloads the codes list on its fragment each time the subscribed observable emits;
 * the emitted value is ignored.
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
        fragment.loadDealCodes();
    }

}
