/*
 * Click listener that holds the adapter, the page position and the offer object itself. A click
 * forwards that exact offer to ExploreBannerAdapter.onBannerClicked, whatever the adapter's list
 * holds at click time, and the clicked view is not used.
 */
package com.zalreto.landing.explore.offer;

import android.view.View;

import com.zalreto.landing.explore.data.AdExploreOffer;

final class OnBannerClickListener implements View.OnClickListener {

    private final ExploreBannerAdapter adapter;
    private final int position;
    private final AdExploreOffer offer;

    private OnBannerClickListener(ExploreBannerAdapter adapter, int position, AdExploreOffer offer) {
        this.adapter = adapter;
        this.position = position;
        this.offer = offer;
    }

    public static View.OnClickListener create(ExploreBannerAdapter adapter, int position, AdExploreOffer offer) {
        return new OnBannerClickListener(adapter, position, offer);
    }

    @Override
    public void onClick(View v) {
        adapter.onBannerClicked(position, offer);
    }
}
