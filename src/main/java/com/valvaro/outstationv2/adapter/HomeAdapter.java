/*
 * Builds the home screen from single-row sections: a banner carousel, an upcoming booking,
 * suggested routes and recent searches, each drawn by the holder its viewType selects. setData
 * loads the rows together with a map from section key to row index. The update methods then use
 * that map to swap exactly one row in place and rebind only that row. Six subjects are created
 * once, handed to the holders and exposed through getters, so the screen can subscribe to taps and
 * visibility events.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.banner.BannerCarouselHolder;
import com.valvaro.outstationv2.banner.BaseHolder;
import com.valvaro.outstationv2.banner.EmptyHolder;
import com.valvaro.outstationv2.banner.RecentSearchesHolder;
import com.valvaro.outstationv2.banner.SuggestedRoutesViewHolder;
import com.valvaro.outstationv2.banner.UpcomingBookingHolder;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<BaseHolder<OutstationV2ListItem>> {

    private List<OutstationV2ListItem> items;
    /**
     * Maps a section key such as "BANNERS" to that section's row index in items, and must stay in
     * step with items.
     */
    private HashMap<String, Integer> sectionPositions;
    private Context context;
    private PublishSubject<OutstationV2GenericLocationModel> locationSubject;
    private PublishSubject<OutstationV2UserSearchModel> recentSearchSubject;
    private PublishSubject<Boolean> carouselSubject;
    private PublishSubject<OutstationV2DfpBannerWrapper> bannerSubject;
    private PublishSubject<String> upcomingSubject;
    private PublishSubject<Boolean> upcomingVisibleSubject;

    public HomeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        sectionPositions = new HashMap<>();
        locationSubject = PublishSubject.create();
        recentSearchSubject = PublishSubject.create();
        carouselSubject = PublishSubject.create();
        bannerSubject = PublishSubject.create();
        upcomingSubject = PublishSubject.create();
        upcomingVisibleSubject = PublishSubject.create();
    }

    /**
     * The map argument must be non-null, because isEmpty is called on it; a null or empty item
     * list leaves the adapter empty. Both the map and the rows are copied into the adapter's own
     * containers.
     */
    public void setData(HashMap<String, Integer> sectionPositions, List<OutstationV2ListItem> items) {
        this.sectionPositions.clear();
        if (!sectionPositions.isEmpty()) {
            this.sectionPositions.putAll(sectionPositions);
        }
        this.items.clear();
        if (!StringUtils.isEmptyList(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the row at the same index from a freshly built list and swaps it in. For example, if
     * the map holds SUGGESTED_ROUTES→2, row 2 is replaced and only row 2 rebinds. setData must
     * already have stored this key, because a missing key unboxes null and throws.
     */
    public void updateSuggestedRoutes(List<OutstationV2ListItem> items) {
        this.items.set(sectionPositions.get("SUGGESTED_ROUTES"), items.get(sectionPositions.get("SUGGESTED_ROUTES")));
        notifyItemChanged(sectionPositions.get("SUGGESTED_ROUTES"));
    }

    /**
     * Same single-row swap for the "BANNERS" section; the new list must place its banner row at
     * the stored index.
     */
    public void updateBanners(List<OutstationV2ListItem> items) {
        this.items.set(sectionPositions.get("BANNERS"), items.get(sectionPositions.get("BANNERS")));
        notifyItemChanged(sectionPositions.get("BANNERS"));
    }

    /**
     * Same single-row swap for the "RECENT_SEARCHES" section.
     */
    public void updateRecentSearches(List<OutstationV2ListItem> items) {
        this.items.set(sectionPositions.get("RECENT_SEARCHES"), items.get(sectionPositions.get("RECENT_SEARCHES")));
        notifyItemChanged(sectionPositions.get("RECENT_SEARCHES"));
    }

    /**
     * Same single-row swap for the "UPCOMING_BOOKING" section.
     */
    public void updateUpcomingBooking(List<OutstationV2ListItem> items) {
        this.items.set(sectionPositions.get("UPCOMING_BOOKING"), items.get(sectionPositions.get("UPCOMING_BOOKING")));
        notifyItemChanged(sectionPositions.get("UPCOMING_BOOKING"));
    }

    @Override
    public BaseHolder<OutstationV2ListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder<OutstationV2ListItem> holder;

        // The view types map as follows: 1 is the carousel, 2 the upcoming booking, 3 suggested
        // routes and 4 recent searches; any other value falls back to an empty view.
        switch (viewType) {
            case 3:
                View suggestedRoutesView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_suggested_routes, parent, false);
                holder = new SuggestedRoutesViewHolder(suggestedRoutesView, locationSubject);
                break;

            case 4:
                View recentSearchesView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_recent_searches, parent, false);
                holder = new RecentSearchesHolder(recentSearchesView, recentSearchSubject);
                break;

            case 2:
                View upcomingBookingView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_upcoming_booking_layout, parent, false);
                // This holder gets two subjects: one carries string actions, and the Boolean one
                // reports visibility.
                holder = new UpcomingBookingHolder(upcomingBookingView, upcomingSubject, upcomingVisibleSubject);
                break;

            case 1:
                View couponsView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_banner_carousel, parent, false);
                // The carousel holder emits through both the carousel subject and the banner
                // subject.
                holder = new BannerCarouselHolder(couponsView, carouselSubject, bannerSubject);
                break;

            default:
                View emptyView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_empty_view, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<OutstationV2ListItem> holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * Each getter returns the same instance for the adapter's whole life, so subscribing once is
     * enough.
     */
    public PublishSubject<OutstationV2GenericLocationModel> getLocationSubject() {
        return locationSubject;
    }

    public PublishSubject<OutstationV2UserSearchModel> getRecentSearchSubject() {
        return recentSearchSubject;
    }

    public PublishSubject<Boolean> getCarouselSubject() {
        return carouselSubject;
    }

    public PublishSubject<OutstationV2DfpBannerWrapper> getBannerSubject() {
        return bannerSubject;
    }

    public PublishSubject<String> getUpcomingSubject() {
        return upcomingSubject;
    }

    public PublishSubject<Boolean> getUpcomingVisibleSubject() {
        return upcomingVisibleSubject;
    }
}
