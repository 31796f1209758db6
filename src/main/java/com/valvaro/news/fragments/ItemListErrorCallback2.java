package com.valvaro.news.fragments;

/**
 * Shows errors on the item list fragment captured at creation.
 */
final class ItemListErrorCallback2 implements i.d.c_2 {
    private final ItemListFragment fragment;

    private ItemListErrorCallback2(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static i.d.c_2 create(final ItemListFragment itemListFragment) {
        return new ItemListErrorCallback2(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // The value must be a Throwable, or the cast throws.
        ItemListFragment.showError(this.fragment, (Throwable) o);
    }
}
