/*
 * Casts each emitted value to Integer and forwards it, with the stored fragment, to
 * ItemListFragment.scrollToTab.
 */
package com.valvaro.news.fragments;

final class ItemListIntegerCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListIntegerCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListIntegerCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // The boxed Integer is passed as is, so a null emission is not rejected here.
        ItemListFragment.scrollToTab(this.fragment, (Integer) o);
    }
}
