/*
 * Keeps the explore screen's grid items and both kinds of banner across instance-state saves, and
 * reapplies them to a view. The setters record what the view shows. saveInstanceState writes each
 * non-null field as a parcelable array under its own key, and restoreInstanceState reads them
 * back. apply then pushes them to the view in order: grid, normal banners, then DFP banners.
 */
package com.zalreto.landing.explore;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import java.util.Arrays;
import java.util.List;

public class ExploreViewState implements RestorableViewState<ExploreView> {

    private static final String GRID_DATA_KEY = "grid_data";
    private static final String BANNER_DATA_KEY = "banner_data";
    private static final String DFP_BANNER_DATA_KEY = "dfp_banner_data";
    private static final String TAG = ExploreViewState.class.getName();

    private ExploreOffer[] banners;
    private List<AdExploreOffer> dfpBanners;
    private List<GridItem> gridItems;


    public void setBanners(ExploreOffer[] banners) {
        this.banners = banners;
    }

    public void setDfpBanners(List<AdExploreOffer> dfpBanners) {
        this.dfpBanners = dfpBanners;
    }

    public void setGridItems(List<GridItem> gridItems) {
        this.gridItems = gridItems;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState");
        if (banners != null) {
            out.putParcelableArray(BANNER_DATA_KEY, AppUtils.parcelArray(banners));
        }
        if (gridItems != null) {
            GridItem[] arr = new GridItem[gridItems.size()];
            out.putParcelableArray(GRID_DATA_KEY, AppUtils.parcelArray(gridItems.toArray(arr)));
        }
        if (dfpBanners != null) {
            AdExploreOffer[] dfpArr = new AdExploreOffer[dfpBanners.size()];
            out.putParcelableArray(DFP_BANNER_DATA_KEY, AppUtils.parcelArray(dfpBanners.toArray(dfpArr)));
        }


    }

    @Override
    public RestorableViewState<ExploreView> restoreInstanceState(Bundle in) {
        log("restoreInstanceState: " + in);
        // Without grid data nothing is restored and null is returned, even when banner keys are
        // present.
        if (in == null || !in.containsKey(GRID_DATA_KEY)) {
            return null;
        }
        // Arrays.asList gives a fixed-size list backed by the array, so adding to gridItems or
        // dfpBanners later throws.
        this.gridItems = Arrays.asList(AppUtils.unparcelArray(GridItem.class, in.getParcelableArray(GRID_DATA_KEY)));
        if (in.containsKey(BANNER_DATA_KEY)) {
            this.banners = AppUtils.unparcelArray(ExploreOffer.class, in.getParcelableArray(BANNER_DATA_KEY));
        }

        if (in.containsKey(DFP_BANNER_DATA_KEY) && in.getParcelableArray(DFP_BANNER_DATA_KEY) != null) {
            this.dfpBanners = Arrays.asList(AppUtils.unparcelArray(AdExploreOffer.class, in.getParcelableArray(DFP_BANNER_DATA_KEY)));
        }
        return this;
    }

    @Override
    public void apply(ExploreView view, boolean retained) {
        log("apply");

        // The grid and normal banners are applied only when non-empty, while DFP banners only need
        // to be non-null, so an empty DFP list still reaches showDfpBanners.
        if (gridItems != null && gridItems.size() > 0) {
            view.showAnimatedData(gridItems);
        }
        if (banners != null && banners.length > 0) {
            view.showBanners(banners);
        }
        if (dfpBanners != null) {
            view.showDfpBanners(dfpBanners);
        }

    }

    private static void log(Object msg) {
        Logger.d(TAG, msg);
    }
}
