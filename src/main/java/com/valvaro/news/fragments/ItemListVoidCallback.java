/*
 * Adapts RxJava's Action1 to the ItemListFragment it holds. Each emitted value is cast to Void and
 * handed to onSwipeToRefresh, so the emission is only a signal.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class ItemListVoidCallback implements Action1 {

    private final ItemListFragment fragment;

    private ItemListVoidCallback(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ItemListFragment fragment) {
        return new ItemListVoidCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onSwipeToRefresh((Void) o);
    }
}
