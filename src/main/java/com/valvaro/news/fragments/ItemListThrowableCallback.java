/*
 * Casts each emitted value to Throwable and forwards it, with the stored fragment, to
 * ItemListFragment.handleThrowable.
 */
package com.valvaro.news.fragments;

final class ItemListThrowableCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListThrowableCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListThrowableCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // Wrongly typed emissions throw ClassCastException here; null is passed through.
        ItemListFragment.handleThrowable(this.fragment, (Throwable) o);
    }
}
