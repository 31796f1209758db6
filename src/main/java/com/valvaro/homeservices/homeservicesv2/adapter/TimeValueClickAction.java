package com.valvaro.homeservices.homeservicesv2.adapter;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

/**
 * Fired by a click on a time value; the row position goes to the value click stream.
 */
final class TimeValueClickAction implements Action1 {

    private final TimeValueAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    private TimeValueClickAction(TimeValueAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static Action1 getInstance(TimeValueAdapter adapter, RecyclerView.ViewHolder holder) {
        return new TimeValueClickAction(adapter, holder);
    }

    @Override
    public void call(Object o) {
        adapter.getValueClickSubject().onNext(holder.getAdapterPosition());
    }
}
