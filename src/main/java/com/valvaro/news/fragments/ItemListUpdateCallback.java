/*
 * Casts each emitted value to a BaseResponse array and forwards it, with the fragment saved by
 * create, to ItemListFragment.handleUpdate.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.model.BaseResponse;

final class ItemListUpdateCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListUpdateCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListUpdateCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // The array reference itself is forwarded, so the handler sees the same array the stream
        // emitted.
        ItemListFragment.handleUpdate(this.fragment, (BaseResponse[]) o);
    }
}
