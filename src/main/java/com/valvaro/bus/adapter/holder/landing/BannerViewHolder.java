/*
 * Shows the landing page's explore offers as a horizontal RecyclerView inside one landing row.
 * When the item carries banners, bind installs a fresh horizontal LinearLayoutManager and a
 * BannerAdapter, then sends a banner-shown analytics event for the first banner. The
 * LandingAdapter passed in supplies the context and is also handed to BannerAdapter.
 */
package com.valvaro.bus.adapter.holder.landing;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.landing.explore.data.ExploreOffer;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.BannerAdapter;
import com.valvaro.bus.adapter.LandingAdapter;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.landing.BusLandingCarouselItem;
import com.zalreto.utilities.StringUtils;

import java.util.List;

public class BannerViewHolder extends BaseLandingViewHolder<BusLandingCarouselItem> {
    private LandingAdapter listener;
    private RecyclerView    bannerList;

    public BannerViewHolder(View itemView, LandingAdapter bannerListener) {
        super(itemView);
        this.listener = bannerListener;
        bannerList = (RecyclerView) itemView.findViewById(R.id.rv_banners);
    }

    @Override
    public void bind(BusLandingCarouselItem item) {
        List<ExploreOffer> banners = item.exploreOffers;

        // Without banners, the inner list keeps whatever adapter it had before and no event is
        // sent.
        if (!StringUtils.isEmptyList(banners)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(listener.context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            bannerList.setLayoutManager(layoutManager);
            bannerList.setAdapter(new BannerAdapter(banners, listener));
            trackBannerShown(banners);
        }
    }

    private void trackBannerShown(List<ExploreOffer> banners) {
        // Only the first banner is reported, with index "0". A null first entry skips the event.
        if (banners.get(0) != null) {
            BusAnalytics.sendBusEvent(new BusJourneyParams(
                    R.string.tz_bus_landing_banner_shown,
                    "bus_landing",
                    banners.get(0).bannerName,
                    String.valueOf(0),
                    banners.get(0).deeplink
            ));
        }
    }
}
