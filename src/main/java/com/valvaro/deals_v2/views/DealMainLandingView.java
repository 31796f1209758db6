package com.valvaro.deals_v2.views;

import android.support.annotation.Nullable;

import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import com.valvaro.deals_v2.model.DealSortWrapper;
import in.garmefen.mvp.lce.LceView;

import java.util.HashMap;
import java.util.List;

public interface DealMainLandingView extends LceView<DealMainLandingModel> {
    void refreshLanding();
    void resetLanding();

    void showSortOptions(DealSortWrapper data);

    void showFilters(List<DealFilterItem> data);

    void showFilterCounts(HashMap<String, Integer> data);

    @Nullable void showDealList(DealGenericList data);

    @Nullable void updateDealList(DealGenericList data);

    @Override
    void showEmpty(Throwable error);
}
