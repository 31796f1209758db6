/*
 * Adapts RxJava's Action1 to the ItemListFragment it holds. Each value given to call is cast to
 * Throwable and passed to onListError.
 */
package com.valvaro.news.fragments;

import rx.functions.Action1;

final class ItemListErrorCallback implements Action1 {

    private final ItemListFragment fragment;

    private ItemListErrorCallback(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ItemListFragment fragment) {
        return new ItemListErrorCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onListError((Throwable) o);
    }
}
