/*
 * Forwards each emitted BaseResponse array to ItemListFragment.handlePageData. The fragment and an
 * int, both captured when create built the callback, go with it.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.model.BaseResponse;

final class ItemListPageCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;
    /**
     * Fixed at creation, so every emission this instance handles is reported with the same value;
     * for example, create(f, 2) always passes 2.
     */
    private final int position;

    private ItemListPageCallback(final ItemListFragment itemListFragment, final int n) {
        this.fragment = itemListFragment;
        this.position = n;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment, final int n) {
        return new ItemListPageCallback(itemListFragment, n);
    }

    @Override
    public void call(final Object o) {
        ItemListFragment.handlePageData(this.fragment, this.position, (BaseResponse[]) o);
    }
}
