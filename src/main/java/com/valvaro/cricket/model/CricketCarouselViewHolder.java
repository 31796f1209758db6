/*
 * Holds one carousel row. The constructor looks up the inner RecyclerView once, and bind fills it
 * with ad offers laid out as a horizontal strip.
 */
package com.valvaro.cricket.model;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.AppResources;
import com.zalreto.dfp.adapter.AdBannerAdapter;

public class CricketCarouselViewHolder extends RecyclerView.ViewHolder {
    private final String title;
    private final RecyclerView recyclerView;
    private final View rootView;

    public CricketCarouselViewHolder(View itemView, String title) {
        super(itemView);
        this.rootView = itemView;
        this.title = title;
        this.recyclerView = (RecyclerView) itemView.findViewById(AppResources.IdRes.recycler_view);
    }

    public void bind(CricketAdOffers adOffers) {
        // A new adapter is built on every bind, and the offers list is handed to it as is, along
        // with the fixed arguments 300 and 150.
        AdBannerAdapter adapter = new AdBannerAdapter(adOffers.offers, 300, 150);
        recyclerView.setAdapter(adapter);
        // Each bind also installs a fresh horizontal, non-reversed LinearLayoutManager built from
        // the row's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
