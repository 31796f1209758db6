/*
 * Builds the flights landing screen from a list of ViewTypedItem, where each item gives its own
 * view type. Type 1 is recent searches, 2 is the offer banner, 3 is an upcoming booking, and
 * anything else is an empty placeholder. setItems replaces the whole list and refreshes every row.
 * The banner holder is cached in landingHeader so pauseBannerAutoScroll can reach it, and it
 * receives the bannerAction subscription container from the caller. Binding skips items whose data
 * is null.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.flights.resources.R;
import com.zalreto.utilities.Logger;
import com.valvaro.flightsv2.fragment.FlightSearchBoxItemListener;
import com.valvaro.flightsv2.model.ViewTypedItem;
import com.valvaro.flightsv2.mvp.contract.UpcomingBookingItemCallback;
import com.valvaro.flightsv2.view.viewholder.BaseItemViewHolder;
import com.valvaro.flightsv2.view.viewholder.EmptyViewHolder;
import com.valvaro.flightsv2.view.viewholder.OfferBannerViewHolder;
import com.valvaro.flightsv2.view.viewholder.RecentSearchesViewHolder;
import com.valvaro.flightsv2.view.viewholder.UpcomingBookingViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class LandingAdapter extends RecyclerView.Adapter {

    private final String logTag = getClass().getSimpleName();
    public final Context context;
    /**
     * items starts as an empty list, so the adapter reports zero rows until setItems is called.
     */
    private List<ViewTypedItem> items;
    private final LayoutInflater inflater;
    public OfferBannerViewHolder landingHeader;
    /**
     * fragment is handed to recent-search holders, and presenter to upcoming-booking holders.
     */
    private FlightSearchBoxItemListener fragment;
    private UpcomingBookingItemCallback presenter;
    /**
     * bannerAction is supplied by the caller and passed to the banner holder. This class never
     * clears it.
     */
    private final CompositeSubscription bannerAction;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LandingAdapter(Context context , FlightSearchBoxItemListener fragment, UpcomingBookingItemCallback presenter , CompositeSubscription bannerAction) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.presenter = presenter;
        this.bannerAction = bannerAction;
    }


    @UiThread
    public void setItems(@NonNull List<ViewTypedItem> items) {
        Logger.debug(logTag, "dataset changed");
        this.items = items;
        notifyDataSetChanged();
    }

    public BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        //Create a ItemViewHolder as per multiple ViewTpe
        Log.d(logTag, "onCreateViewHolder : viewType:" + viewType);
        switch (viewType) {
            case 1:
                return new RecentSearchesViewHolder(inflater.inflate(R.layout.tz_flights_recent_searches, parent, false), fragment);

            case 2:
                // The banner holder is created once and then reused for every later type-2
                // request. This keeps a single instance that pauseBannerAutoScroll can reach.
                if (landingHeader == null) {
                    landingHeader = new OfferBannerViewHolder(context,inflater.inflate(R.layout.tz_landing_grid_header, parent, false) , bannerAction , R.string.tz_flights_landing_banner);
                }
                return landingHeader;

            case 3:
                return new UpcomingBookingViewHolder(inflater.inflate(R.layout.tz_flights_landing_upcoming_booking, parent, false) , presenter);
        }

        // Unknown view types get the empty placeholder layout instead of failing.
        return new EmptyViewHolder(inflater.inflate(R.layout.tz_bus_landing_empty_view, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so the order of the list decides the screen
        // layout.
        return items.get(position).getViewType();
    }


    @SuppressWarnings("unchecked")
    public void bindViewHolder(BaseItemViewHolder holder, final int position) {
        // When an item or its data is null, the holder keeps whatever it showed before and the
        // adapter only logs a debug message.
        if (items != null && items.get(position) != null && items.get(position).getData() != null) {
            holder.bind(items.get(position));
        } else {
            Logger.debug(logTag, "data is missing");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does nothing before the banner has been created.
     */
    public void pauseBannerAutoScroll() {
        if (landingHeader != null) {
            landingHeader.pauseAutoScroll();
        }
    }
}
