/*
 * Runnable that calls ItemListFragment.scrollToPosition with the fragment and an int fixed when
 * create built it. The call happens whenever the Runnable is run.
 */
package com.valvaro.news.fragments;

final class ItemListScrollRunnable implements Runnable {
    private final ItemListFragment fragment;
    /**
     * Captured once, so running the same Runnable twice scrolls to the same value both times.
     */
    private final int position;

    private ItemListScrollRunnable(final ItemListFragment itemListFragment, final int n) {
        this.fragment = itemListFragment;
        this.position = n;
    }

    public static Runnable create(final ItemListFragment itemListFragment, final int n) {
        return new ItemListScrollRunnable(itemListFragment, n);
    }

    @Override
    public void run() {
        ItemListFragment.scrollToPosition(this.fragment, this.position);
    }
}
