/*
 * Casts each emitted value to Boolean and passes it, with the stored fragment, to
 * ItemListFragment.handleBooleanResult.
 */
package com.valvaro.news.fragments;

final class ItemListBooleanCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListBooleanCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListBooleanCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // The cast keeps the boxed Boolean, so a null emission reaches the handler as null rather
        // than failing here.
        ItemListFragment.handleBooleanResult(this.fragment, (Boolean) o);
    }
}
