package com.valvaro.homeservices.homeservicesv2.adapter;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

/**
 * Fired by a click on a collection row; the adapter opens the collection item at that row.
 */
final class CollectionClickAction implements Action1 {

    private final CollectionAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    private CollectionClickAction(CollectionAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static Action1 create(CollectionAdapter adapter, RecyclerView.ViewHolder holder) {
        return new CollectionClickAction(adapter, holder);
    }

    @Override
    public void call(Object o) {
        adapter.onCollectionClicked(holder.getAdapterPosition());
    }
}
