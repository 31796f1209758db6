/*
 * Applies a filter choice. It logs an analytics event with the text captured at creation, clears
 * the fragment's current data, and then loads the deal list again, in that order.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealGenericListFilterAction implements Action1<Void> {

    private final DealGenericListFragment fragment;

    /**
     * The text is fixed for each instance, so each filter option needs its own action.
     */
    private final String text;

    private DealGenericListFilterAction(final DealGenericListFragment fragment, final String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static Action1<Void> create(final DealGenericListFragment fragment, final String text) {
        return new DealGenericListFilterAction(fragment, text);
    }

    @Override
    public void call(final Void aVoid) {
        fragment.filterAnalyticsEvent(text);
        fragment.clearData();
        fragment.loadDealList();
    }

}
