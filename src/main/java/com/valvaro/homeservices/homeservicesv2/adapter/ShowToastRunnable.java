package com.valvaro.homeservices.homeservicesv2.adapter;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

/**
 * Fired by a click on a product row; the row position goes to the product selection stream.
 */
final class ShowToastRunnable implements Action1 {

    private final ProductAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    private ShowToastRunnable(ProductAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static Action1 create(ProductAdapter adapter, RecyclerView.ViewHolder holder) {
        return new ShowToastRunnable(adapter, holder);
    }

    @Override
    public void call(Object o) {
        adapter.getQuantitySubject().onNext(holder.getAdapterPosition());
    }
}
