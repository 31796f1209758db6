package com.valvaro.news.fragments;

import com.zalreto.dfp.model.AdRequestData;

/**
 * Forwards ad request data to the item list fragment.
 */
final class ItemListAdCallback implements i.d.c_2 {
    private final ItemListFragment fragment;

    private ItemListAdCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static i.d.c_2 create(final ItemListFragment itemListFragment) {
        return new ItemListAdCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // The value must be an AdRequestData, or the cast throws ClassCastException.
        ItemListFragment.handleAdData(this.fragment, (AdRequestData) o);
    }
}
