/*
 * Casts each emitted value to a raw List and forwards it, with the stored fragment, to
 * ItemListFragment.showCategories.
 */
package com.valvaro.news.fragments;

import java.util.List;

final class ItemListLoadedCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListLoadedCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListLoadedCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // The raw List cast checks only that the value is a List, not the type of its elements.
        ItemListFragment.showCategories(this.fragment, (List) o);
    }
}
