/*
 * Casts each emitted value to Throwable and hands it to the static ItemListFragment.logError,
 * holding no fragment reference.
 */
package com.valvaro.news.fragments;

/**
 * Stateless, so a single shared instance is handed out.
 */
final class ItemListFailureHandler implements rx.functions.Action1 {
    /**
     * Built once at class load; getInstance returns this same object to every caller.
     */
    private static final ItemListFailureHandler instance = new ItemListFailureHandler();

    private ItemListFailureHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object o) {
        ItemListFragment.logError((Throwable) o);
    }
}
