/*
 * Renders offer lists in a horizontally scrolling RecyclerView. Both show methods rebuild the
 * child views through one helper and then set an adapter for their own offer type, so the strip
 * shows only the most recent list.
 */
package com.valvaro.food.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.valvaro.food.R;
import com.valvaro.food.adapter.AdBannerAdapter;

import java.util.List;

/**
 * Horizontal banner strip; each show call replaces the strip with a fresh copy of the layout.
 */
public class FoodBannerView extends RelativeLayout {

    private Context context;

    public FoodBannerView(Context context) {
        super(context);
        this.context = context;
    }

    public FoodBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FoodBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Each call discards the previous recycler and adapter before binding the new list.
     */
    public void showOffers(List<ExploreOffer> offers) {
        RecyclerView offerRecycler = getRecyclerView();
        offerRecycler.setAdapter(new ExploreBannerAdapter(context, offers));
    }

    public void showAdOffers(List<AdExploreOffer> offers) {
        RecyclerView offerRecycler = getRecyclerView();
        offerRecycler.setAdapter(new AdBannerAdapter(context, offers));
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so the lookup below searches the
     * freshly added layout; calling removeAllViews first keeps repeated calls from stacking
     * copies.
     */
    private RecyclerView getRecyclerView() {
        removeAllViews();
        RelativeLayout relativeLayout = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.tz_generic_banner_view, this, true);
        RecyclerView offerRecycler = (RecyclerView) relativeLayout
                .findViewById(R.id.horizontal_recycler);
        // The layout manager is set on every call because the inflated recycler is new each time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        offerRecycler.setLayoutManager(layoutManager);
        return offerRecycler;
    }

}
