package com.valvaro.news.fragments;

/**
 * Routes errors to the item list fragment.
 */
final class ItemListThrowableCallback implements i.d.c_2 {
    private final ItemListFragment fragment;

    private ItemListThrowableCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static i.d.c_2 create(final ItemListFragment itemListFragment) {
        return new ItemListThrowableCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // A value that is not a Throwable fails the cast.
        ItemListFragment.handleThrowable(this.fragment, (Throwable) o);
    }
}
