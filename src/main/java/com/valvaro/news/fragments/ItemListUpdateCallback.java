package com.valvaro.news.fragments;

import com.valvaro.news.model.BaseResponse;

/**
 * Delivers updated response arrays to the fragment.
 */
final class ItemListUpdateCallback implements i.d.c_2 {
    private final ItemListFragment fragment;

    private ItemListUpdateCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static i.d.c_2 create(final ItemListFragment itemListFragment) {
        return new ItemListUpdateCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // A value that is not a BaseResponse array fails the cast.
        ItemListFragment.handleUpdate(this.fragment, (BaseResponse[]) o);
    }
}
