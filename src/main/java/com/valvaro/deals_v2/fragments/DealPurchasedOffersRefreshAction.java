/*
 * Reload trigger for the purchased-offers fragment. Each Void event, whose value can only be null,
 * makes the bound fragment call loadData again.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealPurchasedOffersRefreshAction implements Action1<Void>{

    private final DealPurchasedOffersFragment fragment;

    private DealPurchasedOffersRefreshAction(final DealPurchasedOffersFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(final DealPurchasedOffersFragment fragment) {
        return new DealPurchasedOffersRefreshAction(fragment);
    }

    @Override
    public void call(final Void event) {
        fragment.loadData();
    }

}
