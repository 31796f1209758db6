/*
 * Lists cars for a search, with any entry whose carType is "Banner" drawn as a banner card (type
 * 2) and every other entry as a listing row (type 1). Both kinds of holder push clicks into one
 * shared subject, which callers reach through getClickSubject. setCars replaces the data and
 * stores a search key that is passed to each bind.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.adapters.listing.CarBannerViewHolder;
import com.valvaro.outstationv2.adapters.listing.CarListingViewHolder;
import com.valvaro.outstationv2.adapters.listing.EmptyViewHolder;
import com.valvaro.outstationv2.adapters.listing.ListingViewHolder;
import com.valvaro.outstationv2.mvp.model.CarListingWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class CarListingAdapter extends RecyclerView.Adapter<ListingViewHolder> {

    public CompositeSubscription imageLoader;
    /**
     * Created in the constructor and shared by all listing and banner holders, so one subscription
     * covers clicks from every row.
     */
    public PublishSubject<CarListingWrapper> clickSubject;
    private LayoutInflater inflater;
    private Context context;
    private List<OutstationV2CarListingData> cars;
    /**
     * Passed to each holder's bind together with the car and its position.
     */
    private String searchKey;

    public CarListingAdapter(Context context, CompositeSubscription imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.inflater = LayoutInflater.from(context);
        this.cars = new ArrayList<>();
        this.clickSubject = PublishSubject.create();
    }

    /**
     * The list is copied into the adapter's own list, and addAll throws on a null list, so callers
     * must pass at least an empty list.
     */
    public void setCars(List<OutstationV2CarListingData> cars, String key) {
        this.cars.clear();
        this.cars.addAll(cars);
        // Rebinding runs in a later layout pass on the main thread, so the key stored just below
        // is already in place when bind runs.
        notifyDataSetChanged();
        this.searchKey = key;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal keeps a null carType safe: such an entry counts as a
        // listing row (type 1).
        return "Banner".equals(cars.get(position).carType) ? 2 : 1;
    }

    @Override
    public ListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListingViewHolder holder;
        switch (viewType) {
            case 1:
                View listingItem = inflater.inflate(AppResources.Layout2.tz_outstation_v2_listing_item, parent, false);
                holder = new CarListingViewHolder(context, listingItem, clickSubject);
                break;

            case 2:
                View bannerView = inflater.inflate(AppResources.Layout2.tz_outstation_v2_certified_driver_card, parent, false);
                holder = new CarBannerViewHolder(bannerView, clickSubject);
                break;

            // getItemViewType only ever returns 1 or 2, so the empty layout is a fallback only.
            default:
                View emptyView = inflater.inflate(AppResources.Layout2.tz_outstation_v2_empty_layout, parent, false);
                holder = new EmptyViewHolder(emptyView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ListingViewHolder holder, int position) {
        holder.bind(cars.get(position), position, searchKey);
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor and is never null, so this is effectively
        // cars.size().
        return StringUtils.isEmptyList(cars) ? 0 : cars.size();
    }

    /**
     * Returns the live list, not a copy; a caller that changes it bypasses the adapter's change
     * notifications.
     */
    public List<OutstationV2CarListingData> getCars() {
        return cars;
    }

    public PublishSubject<CarListingWrapper> getClickSubject() {
        return clickSubject;
    }
}
