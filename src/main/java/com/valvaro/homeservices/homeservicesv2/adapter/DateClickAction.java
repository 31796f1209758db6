package com.valvaro.homeservices.homeservicesv2.adapter;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

/**
 * Fired by a click on a slot date; the row position goes to the date selection stream.
 */
final class DateClickAction implements Action1 {

    private final SlotDateAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    private DateClickAction(SlotDateAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static Action1 create(SlotDateAdapter adapter, RecyclerView.ViewHolder holder) {
        return new DateClickAction(adapter, holder);
    }

    @Override
    public void call(Object o) {
        adapter.dateSelectionSubject.onNext(holder.getAdapterPosition());
    }
}
