package com.zalreto.landing.explore;

import android.support.annotation.an;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.data.GridItem;

import in.garmefen.mvp.lce.LceView;

import java.util.List;

/**
 * View for the explore screen: grid content from the LCE base plus banner, placeholder and loading
 * hooks.
 */
public interface ExploreView extends LceView<List<GridItem>> {
    @an
    void showDfpBanners(List<AdExploreOffer> offers);

    @an
    void showBanners(ExploreOffer[] offers);

    @an
    void showPlaceholder(ExploreOffer[] offers);

    @an
    void showLoading4();

    @an
    void hideLoading();
}
