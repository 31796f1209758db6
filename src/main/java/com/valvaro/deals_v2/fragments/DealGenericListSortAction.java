/*
 * Applies one sort option. It records an analytics event with the captured text and clears the
 * data. It then stores the captured DealSortWrapper as currentSort and shows that wrapper's text
 * as the selected option in sortContainer. Last, it reloads the list.
 */
package com.valvaro.deals_v2.fragments;

import com.valvaro.deals_v2.model.DealSortWrapper;

import rx.functions.Action1;

final class DealGenericListSortAction implements Action1<Void> {

    private final DealGenericListFragment fragment;

    private final DealSortWrapper wrapper;

    private final String text;


    private DealGenericListSortAction(final DealGenericListFragment fragment, final DealSortWrapper wrapper, final String text) {
        this.fragment = fragment;
        this.wrapper = wrapper;
        this.text = text;
    }

    public static Action1<Void> create(final DealGenericListFragment fragment, final DealSortWrapper wrapper, final String text) {
        return new DealGenericListSortAction(fragment, wrapper, text);
    }

    @Override
    public void call(final Void aVoid) {
        fragment.sortAnalyticsEvent(text);
        fragment.clearData();
        // currentSort is set before loadDealList runs, so a reload that reads currentSort sees the
        // new wrapper, not the previous one.
        fragment.currentSort = wrapper;
        fragment.sortContainer.setSelectedOption(wrapper.getText());
        fragment.loadDealList();
    }

}
