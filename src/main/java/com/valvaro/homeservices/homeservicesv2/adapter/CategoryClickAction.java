package com.valvaro.homeservices.homeservicesv2.adapter;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

/**
 * Fired by a click on a category row; the adapter opens the category at that row.
 */
final class CategoryClickAction implements Action1 {

    private final CategoryAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    private CategoryClickAction(CategoryAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static Action1 getInstance(CategoryAdapter adapter, RecyclerView.ViewHolder holder) {
        return new CategoryClickAction(adapter, holder);
    }

    @Override
    public void call(Object o) {
        adapter.onItemClicked(holder.getAdapterPosition());
    }
}
