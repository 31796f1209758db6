package com.valvaro.news.fragments;

import com.valvaro.news.model.BaseResponse;

/**
 * Delivers refreshed response arrays to the fragment.
 */
final class ItemListRefreshedCallback implements i.d.c_2 {
    private final ItemListFragment fragment;

    private ItemListRefreshedCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static i.d.c_2 create(final ItemListFragment itemListFragment) {
        return new ItemListRefreshedCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // The value must be a BaseResponse array, or the cast throws ClassCastException.
        ItemListFragment.handleRefreshed(this.fragment, (BaseResponse[]) o);
    }
}
