package com.valvaro.homeservices.homeservicesv2.adapter;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

/**
 * Fired by a click on a banner row; the adapter routes the banner at that row.
 */
final class BannerClickAction implements Action1 {

    private final BannerAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    private BannerClickAction(BannerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static Action1 create(BannerAdapter adapter, RecyclerView.ViewHolder holder) {
        return new BannerClickAction(adapter, holder);
    }

    @Override
    public void call(Object o) {
        adapter.onBannerClicked(holder.getAdapterPosition());
    }
}
