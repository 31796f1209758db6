/*
 * Error callback that casts each emitted value to Throwable and forwards it to
 * ItemListFragment.showError. The fragment captured by create goes with it.
 */
package com.valvaro.news.fragments;

final class ItemListErrorCallback2 implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListErrorCallback2(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListErrorCallback2(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // A non-Throwable emission fails here with ClassCastException before showError is reached.
        ItemListFragment.showError(this.fragment, (Throwable) o);
    }
}
