/*
 * Reload trigger bound to one detail fragment. Each event, whose Void value can only be null,
 * makes the fragment run loadDeal again.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealDetailRefreshAction implements Action1<Void> {

    private final DealDetailFragment fragment;

    private DealDetailRefreshAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(final DealDetailFragment fragment) {
        return new DealDetailRefreshAction(fragment);
    }

    @Override
    public void call(final Void event) {
        fragment.loadDeal();
    }

}
