/*
 * Casts each emitted value to a BaseResponse array and forwards it, with the fragment captured at
 * creation, to ItemListFragment.handleRefreshed.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.model.BaseResponse;

final class ItemListRefreshedCallback implements rx.functions.Action1 {
    private final ItemListFragment fragment;

    private ItemListRefreshedCallback(final ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    public static rx.functions.Action1 create(final ItemListFragment itemListFragment) {
        return new ItemListRefreshedCallback(itemListFragment);
    }

    @Override
    public void call(final Object o) {
        // Array casts check the runtime array type, so an Object[] holding only BaseResponse
        // elements would still fail here.
        ItemListFragment.handleRefreshed(this.fragment, (BaseResponse[]) o);
    }
}
