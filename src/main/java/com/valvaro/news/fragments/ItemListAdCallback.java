/*
 * Receives each value an rx stream emits, casts it to AdRequestData and hands it, with the stored
 * fragment, to ItemListFragment.handleAdData.
 */
package com.valvaro.news.fragments;

import com.zalreto.dfp.model.AdRequestData;

final class ItemListAdCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListAdCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListAdCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // A value of another type throws ClassCastException here; null passes the cast unchanged.
        ItemListFragment.handleAdData(this.fragment, (AdRequestData) o);
    }
}
