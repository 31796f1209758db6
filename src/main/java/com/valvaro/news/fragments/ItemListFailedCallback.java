/*
 * Casts each emitted value to Throwable and forwards it, with the fragment saved at creation, to
 * ItemListFragment.handleFailure.
 */
package com.valvaro.news.fragments;

final class ItemListFailedCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListFailedCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListFailedCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // A non-Throwable emission throws ClassCastException here before the fragment sees it.
        ItemListFragment.handleFailure(this.fragment, (Throwable) o);
    }
}
