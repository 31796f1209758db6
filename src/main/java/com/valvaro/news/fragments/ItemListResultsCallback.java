/*
 * Casts each emitted value to a BaseResponse array and passes it, with the stored fragment, to
 * ItemListFragment.handleResults.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.model.BaseResponse;

final class ItemListResultsCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListResultsCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListResultsCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // A null emission passes the cast and reaches the handler as null. An array whose
        // component type is not BaseResponse or a subtype throws ClassCastException.
        ItemListFragment.handleResults(this.fragment, (BaseResponse[]) o);
    }
}
