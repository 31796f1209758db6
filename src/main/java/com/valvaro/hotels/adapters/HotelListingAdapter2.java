/*
 * Holds the hotel listing rows, a run of cards plus an optional trailing loader row, for a
 * RecyclerView. Items whose type is 1 become HotelListingCardViewHolder cards, and every other
 * type becomes a ListingLoaderViewHolder footer. Pages are appended with addItems and the loader
 * is shown or hidden with setLoading, and each sends a precise insert or remove notice rather than
 * a full redraw. The card holders share one model subject, exposed through getModelSubject, and
 * one CompositeSubscription created here.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelListingItemData;
import com.valvaro.hotels.mvp.model.HotelListingLoader;
import com.valvaro.hotels.view.HotelListingCardViewHolder;
import com.valvaro.hotels.view.ListingLoaderViewHolder;
import com.valvaro.hotels.view.ListingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotelListingAdapter2 extends RecyclerView.Adapter<ListingViewHolder> {
    public static final String TAG = HotelListingAdapter2.class.getSimpleName();
    Context context;
    LayoutInflater inflater;
    /**
     * Created here and given to every card holder, so one subscriber on getModelSubject hears
     * whatever any card emits.
     */
    rx.subjects.PublishSubject<HotelCardState> modelSubject;
    private HotelImageUrlMeta imageMeta;
    private List<HotelListingItemData> items;
    private rx.subscriptions.CompositeSubscription listener;

    public HotelListingAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.modelSubject = rx.subjects.PublishSubject.create();
        this.items = new ArrayList();
        // This adapter owns its subscriptions and clears them when it is detached from the
        // RecyclerView (the shimmer swaps it out while loading and back in, so it stays usable).
        this.listener = new rx.subscriptions.CompositeSubscription();
    }

    public void addItems(List<HotelListingItemData> list, HotelImageUrlMeta hotelImageUrlMeta) {
        int size = this.items.size();
        this.items.addAll(list);
        // One image meta serves all rows; each call replaces it, and rows bound afterwards use the
        // newest value.
        this.imageMeta = hotelImageUrlMeta;
        // Notifies the new rows as inserted from the old size onward. For example, 10 existing plus
        // 5 new gives start 10, count 5.
        notifyItemRangeInserted(size, list.size());
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public List<HotelListingItemData> getItems() {
        // Returns the live list, not a copy; changing it without a notify call leaves the
        // RecyclerView out of step with the data.
        return this.items;
    }

    @Override
    public ListingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                // Card rows get the shared subject and subscription; the loader row needs neither.
                return new HotelListingCardViewHolder(this.context, this.inflater.inflate(LayoutRes.tz_view_listing_card, viewGroup, false), this.modelSubject, this.listener);
            default:
                return new ListingLoaderViewHolder(this.context, LayoutInflater.from(this.context).inflate(LayoutRes.tz_food_rest_footer_progress_bar, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(ListingViewHolder listingViewHolder, int i) {
        bindItem(listingViewHolder, i);
    }

    public void bindItem(ListingViewHolder listingViewHolder, int i) {
        listingViewHolder.bind(this.items.get(i), i, this.imageMeta);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int i) {
        return this.items.get(i).type;
    }

    public void setLoading(boolean z) {
        if (z) {
            this.items.add(new HotelListingLoader());
            // getItemCount now includes the loader, so for 10 cards the loader sits at 10, and 10
            // is notified.
            notifyItemInserted(getItemCount() - 1);
            return;
        }
        // With the loader at index 10 of 11 items, size is 10. On an empty list it is -1, but the
        // get calls are skipped when isEmptyList reports the list empty.
        int size = this.items.size() - 1;
        // Only a trailing loader item (type 3) is removed.
        if (!StringUtils.isEmptyList(this.items) && this.items.get(size) != null && this.items.get(size).type == 3) {
            // The notice and the removal use the same last index, so the row count drops by
            // exactly one.
            notifyItemRemoved(size);
            this.items.remove(size);
        }
    }

    public rx.subjects.PublishSubject<HotelCardState> getModelSubject() {
        return this.modelSubject;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Any card holder subscription added to the composite is unsubscribed here.
        this.listener.clear();
    }
}
