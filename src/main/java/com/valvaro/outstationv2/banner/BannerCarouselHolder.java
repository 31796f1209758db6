/*
 * Shows a list item's ad offers as a horizontal carousel inside the outer list. The constructor
 * builds one BannerCouponAdapter per holder and hands it the close and banner-load subjects. Each
 * bind turns the item's offer list into child list items that replace the adapter's contents.
 */
package com.valvaro.outstationv2.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.BannerCouponAdapter;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper;

import java.util.ArrayList;
import java.util.List;

public class BannerCarouselHolder extends BaseHolder<OutstationV2ListItem> {

    private BannerCouponAdapter adapter;

    public BannerCarouselHolder(View itemView, rx.subjects.PublishSubject<Boolean> closeCallback, rx.subjects.PublishSubject<OutstationV2DfpBannerWrapper> bannerLoadCallback) {
        super(itemView);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.tz_rv_banner_carousel);
        this.adapter = new BannerCouponAdapter(itemView.getContext(), closeCallback, bannerLoadCallback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // Turns off nested scrolling for the inner list, so it does not act as a nested-scroll
        // child of the parent list.
        android.support.v4.view.ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    @Override
    public void bind(OutstationV2ListItem item, int position) {
        List<OutstationV2ListItem> items = new ArrayList<>();
        // viewData must be a List of AdExploreOffer or null; the raw cast is unchecked.
        List<AdExploreOffer> adExploreOffers = (List) item.viewData;
        // A null or empty list leaves items empty, so the carousel is cleared and no trailing item
        // is added. Three offers give four items: three of view type 1 holding an offer each, then
        // one of type 2 with no data.
        if (!StringUtils.isEmptyList(adExploreOffers)) {
            for (AdExploreOffer adExploreOffer : adExploreOffers) {
                OutstationV2ListItem listItem = new OutstationV2ListItem();
                listItem.viewType = 1;
                listItem.viewData = adExploreOffer;
                items.add(listItem);
            }
            OutstationV2ListItem close = new OutstationV2ListItem();
            close.viewType = 2;
            items.add(close);
        }
        this.adapter.setItems(items);
    }
}
