/*
 * Holder for a banner row that passes regular offer lists or ad offer lists straight to its
 * FoodBannerView. The banner_view id must resolve to a FoodBannerView, or the cast in the
 * constructor throws.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.valvaro.food.R;
import com.valvaro.food.views.FoodBannerView;

import java.util.List;

public class FoodBannerViewHolder extends RecyclerView.ViewHolder {

    private FoodBannerView bannerView;

    public FoodBannerViewHolder(View view) {
        super(view);
        bannerView = (FoodBannerView) view.findViewById(R.id.banner_view);
    }

    public void setOffers(List<ExploreOffer> offers) {
        bannerView.showOffers(offers);
    }

    public void setAdOffers(List<AdExploreOffer> offers) {
        bannerView.showAdOffers(offers);
    }
}
