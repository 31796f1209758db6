package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Clears filters in three steps: the selected item list, the adapter's selections, then the filter
 * data.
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
        fragment.clearDataFromListOfSelectedItems();
        fragment.filterOptionAdapter.clearAllSelections();
        fragment.clearFilterData();
    }

}
