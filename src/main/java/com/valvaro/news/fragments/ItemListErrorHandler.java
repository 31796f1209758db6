/*
 * Casts each emitted value to Throwable and passes it to the static ItemListFragment.logThrowable,
 * with no fragment reference.
 */
package com.valvaro.news.fragments;

/**
 * Stateless, so a single shared instance is handed out.
 */
final class ItemListErrorHandler implements rx.functions.Action1 {
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object.
     */
    private static final ItemListErrorHandler instance = new ItemListErrorHandler();

    private ItemListErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object o) {
        ItemListFragment.logThrowable((Throwable) o);
    }
}
