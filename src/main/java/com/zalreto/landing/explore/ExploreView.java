/*
 * Declares what the explore screen shows: DFP or normal banners, a placeholder, and loading state,
 * alongside the inherited LCE methods. Each method is marked for the UI thread.
 */
package com.zalreto.landing.explore;

import android.support.annotation.UiThread;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.data.GridItem;

import in.garmefen.mvp.lce.LceView;

import java.util.List;

public interface ExploreView extends LceView {
    @UiThread
    void showDfpBanners(List<AdExploreOffer> offers);

    @UiThread
    void showBanners(ExploreOffer[] offers);

    @UiThread
    void showPlaceholder(ExploreOffer[] offers);

    @UiThread
    void showLoading();

    @UiThread
    void hideLoading();
}
