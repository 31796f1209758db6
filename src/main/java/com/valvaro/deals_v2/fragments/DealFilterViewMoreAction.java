/*
 * Receives the DealFilterViewMoreItem for a tapped entry and passes it, as emitted, with the bound
 * fragment to DealFilterFragment's static showViewMoreDialog.
 */
package com.valvaro.deals_v2.fragments;

import com.valvaro.deals_v2.model.DealFilterViewMoreItem;

import rx.functions.Action1;

final class DealFilterViewMoreAction implements Action1<DealFilterViewMoreItem> {

    private final DealFilterFragment fragment;

    private DealFilterViewMoreAction(final DealFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<DealFilterViewMoreItem> create(final DealFilterFragment fragment) {
        return new DealFilterViewMoreAction(fragment);
    }

    @Override
    public void call(final DealFilterViewMoreItem item) {
        DealFilterFragment.showViewMoreDialog(fragment, item);
    }

}
