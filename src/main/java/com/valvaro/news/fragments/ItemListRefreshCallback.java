/*
 * Casts each emitted value to Void and forwards it, with the stored fragment, to
 * ItemListFragment.handleRefresh.
 */
package com.valvaro.news.fragments;

final class ItemListRefreshCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListRefreshCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListRefreshCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // Void has no instances, so the only value that passes this cast is null.
        ItemListFragment.handleRefresh(this.fragment, (Void) o);
    }
}
