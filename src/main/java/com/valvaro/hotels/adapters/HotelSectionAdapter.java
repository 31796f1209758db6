/*
 * Builds the hotel landing page as a RecyclerView of sections, and each BaseItem picks its holder
 * through getItemType. Types 1 to 7 and 9 map to their own holders, and any other type, 8
 * included, shows an empty view. The adapter owns two subjects, checked and click, hands them to
 * the type 2 and type 3 holders and exposes them through getters so a screen can react to those
 * rows. addItems and setItem edit the caller's list in place and then notify the change.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.models.BaseItem;
import com.valvaro.hotels.view.BlankItemViewHolder;
import com.valvaro.hotels.view.CouponHeaderHolder;
import com.valvaro.hotels.view.FavouriteListViewHolder;
import com.valvaro.hotels.view.HotelBaseViewHolder;
import com.valvaro.hotels.view.NearMeViewHolder;
import com.valvaro.hotels.view.OfferBannerHolder;
import com.valvaro.hotels.view.PopularDestinationsHolder;
import com.valvaro.hotels.view.RecentSearchesHolder;
import com.valvaro.hotels.view.RecentlyViewedListHolder;
import com.valvaro.hotels.view.UpcomingBookingViewHolder;

import java.util.List;

public class HotelSectionAdapter extends RecyclerView.Adapter<HotelBaseViewHolder> {
    private static final String logTag = HotelSectionAdapter.class.getSimpleName();
    rx.subjects.PublishSubject<Integer> clickSubject;
    Context context;
    /**
     * The list passed in the constructor, not a copy; addItems and setItem change it for the
     * caller as well.
     */
    private List<BaseItem> items;
    private rx.subscriptions.CompositeSubscription listener;
    LayoutInflater inflater;
    private rx.subjects.PublishSubject<Boolean> checkedSubject;
    /**
     * Passed to the holders for types 4, 5, 6, 7 and 9.
     */
    private String sourceId;

    public HotelSectionAdapter(Context context, String str, rx.subscriptions.CompositeSubscription subscriptions, List<BaseItem> list) {
        this.context = context;
        this.listener = subscriptions;
        this.inflater = LayoutInflater.from(context);
        this.checkedSubject = rx.subjects.PublishSubject.create();
        this.clickSubject = rx.subjects.PublishSubject.create();
        this.items = list;
        this.sourceId = str;
    }

    public void addItems(List<BaseItem> list) {
        if (list != null) {
            this.items.addAll(list);
            notifyDataSetChanged();
            return;
        }
        // A null list is refused with IllegalArgumentException, whose message is the class name
        // joined straight to the text.
        throw new IllegalArgumentException(logTag + "Item List should not be null");
    }

    public void setItem(Integer num, BaseItem baseItem) {
        if (this.items != null) {
            // Replaces one row in place and redraws only that row, so setItem(2, item) rebinds row
            // 2. A null num throws NullPointerException on unboxing, and an index outside the list
            // fails in List.set.
            this.items.set(num.intValue(), baseItem);
            notifyItemChanged(num.intValue());
            return;
        }
        throw new IllegalArgumentException(logTag + "Item List should not be null");
    }

    @Override
    public HotelBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return new CouponHeaderHolder(this.inflater.inflate(LayoutRes.tz_item_header_listing, viewGroup, false));
            case 2:
                // Types 2 and 3 inflate the same layout but bind it with different holders and
                // subjects.
                return new NearMeViewHolder(this.context, this.inflater.inflate(LayoutRes.tz_hotel_near_me, viewGroup, false), this.listener, this.checkedSubject);
            case 3:
                return new FavouriteListViewHolder(this.inflater.inflate(LayoutRes.tz_hotel_near_me, viewGroup, false), this.clickSubject);
            case 4:
                return new UpcomingBookingViewHolder(this.context, this.sourceId, this.inflater.inflate(LayoutRes.tz_hotel_upcoming_stay, viewGroup, false));
            case 5:
                return new PopularDestinationsHolder(this.context, this.sourceId, this.inflater.inflate(LayoutRes.tz_hotel_popular_destination, viewGroup, false));
            case 6:
                return new RecentSearchesHolder(this.context, this.sourceId, this.inflater.inflate(LayoutRes.tz_hotel_recent_searches, viewGroup, false), this.listener);
            case 7:
                return new RecentlyViewedListHolder(this.context, this.sourceId, this.inflater.inflate(LayoutRes.tz_hotel_recently_viewed, viewGroup, false));
            case 9:
                return new OfferBannerHolder(this.context, this.sourceId, this.inflater.inflate(LayoutRes.tz_hotel_landing_grid_header, viewGroup, false), this.listener);
            // Type 8 and any unknown type land here, so every type gets a holder.
            default:
                return new BlankItemViewHolder(this.inflater.inflate(LayoutRes.tz_hotel_empty_view, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(HotelBaseViewHolder hotelBaseViewHolder, int i) {
        bindItem(hotelBaseViewHolder, i);
    }

    public void bindItem(HotelBaseViewHolder hotelBaseViewHolder, int i) {
        hotelBaseViewHolder.bind(this.items.get(i));
    }

    public int getItemViewType(int i) {
        // The type comes from the item itself, so setItem with an item of another type makes
        // RecyclerView create a matching holder for that row.
        return this.items.get(i).getItemType();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public rx.subjects.PublishSubject<Boolean> getCheckedSubject() {
        return this.checkedSubject;
    }

    public rx.subjects.PublishSubject<Integer> getClickSubject() {
        return this.clickSubject;
    }
}
