/*
 * Casts each emitted value to Throwable and forwards it, with the fragment held since creation, to
 * ItemListFragment.handleRetryError.
 */
package com.valvaro.news.fragments;

final class ItemListRetryErrorCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListRetryErrorCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListRetryErrorCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // A value that is not a Throwable fails here with ClassCastException.
        ItemListFragment.handleRetryError(this.fragment, (Throwable) o);
    }
}
