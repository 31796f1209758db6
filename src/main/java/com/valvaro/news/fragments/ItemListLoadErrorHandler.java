/*
 * Casts each emitted value to Throwable and passes it to the static ItemListFragment.logMessage,
 * without any fragment.
 */
package com.valvaro.news.fragments;

/**
 * Stateless, so a single shared instance is handed out.
 */
final class ItemListLoadErrorHandler implements rx.functions.Action1 {
    /**
     * Eagerly created at class load, so every getInstance call returns this one object.
     */
    private static final ItemListLoadErrorHandler instance = new ItemListLoadErrorHandler();

    private ItemListLoadErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object o) {
        ItemListFragment.logMessage((Throwable) o);
    }
}
