/*
 * RecyclerView adapter for the bus landing screen, backed by the caller's list of BusLandingItem
 * objects. Each item supplies its own int view type, which createLandingViewHolder turns into a
 * layout and BaseLandingViewHolder subclass, and binding passes the item to that holder's bind.
 * updateItem replaces one entry in the same list and refreshes only its row. The holders for
 * upcoming journeys, banners and recent searches receive the adapter itself.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.holder.landing.BannerViewHolder;
import com.valvaro.bus.adapter.holder.landing.BaseLandingViewHolder;
import com.valvaro.bus.adapter.holder.landing.EmptyViewHolder;
import com.valvaro.bus.adapter.holder.landing.RecentSearchViewHolder;
import com.valvaro.bus.adapter.holder.landing.UpcomingJourneyViewHolder;
import com.valvaro.bus.models.landing.BusLandingItem;

import java.util.List;

public class LandingAdapter extends RecyclerView.Adapter {

    private static final String TAG = LandingAdapter.class.getSimpleName();

    private List<BusLandingItem> items;
    private LayoutInflater inflater;
    public rx.subscriptions.CompositeSubscription itemListener;
    public Context context;

    /**
     * The list is kept by reference, not copied, so updateItem writes into the caller's list.
     */
    public LandingAdapter(final Context context,
                          final rx.subscriptions.CompositeSubscription itemListener,
                          final List<BusLandingItem> items) {
        this.context = context;
        this.itemListener = itemListener;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void updateItem(final Integer position,
                           final BusLandingItem item) {
        // Throws IllegalArgumentException when the adapter was built with a null list, since there
        // is nothing to set into.
        if (items == null) {
            throw new IllegalArgumentException(TAG + "Item should not be null");
        }
        // The Integer is unboxed here; List.set throws IndexOutOfBoundsException for a position
        // outside the list.
        items.set(position, item);
        // Only this row is rebound; the other rows are left as they are.
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLandingViewHolder(parent, viewType);
    }

    public BaseLandingViewHolder createLandingViewHolder(final ViewGroup parent, final int viewType) {
        BaseLandingViewHolder viewHolder;
        switch (viewType) {
            // upcoming journeys
            case 3:
                // itemView is declared in this first case but stays in scope for the later cases,
                // and each of them assigns it before use.
                View itemView = inflater.inflate(R.layout.tz_bus_upcoming_journey, parent, false);
                viewHolder = new UpcomingJourneyViewHolder(itemView, this);
                break;
            // banners
            case 2:
                itemView = inflater.inflate(R.layout.tz_bus_landing_banners, parent, false);
                viewHolder = new BannerViewHolder(itemView, this);
                break;
            // recent searches
            case 1:
                itemView = inflater.inflate(R.layout.tz_bus_recent_searches, parent, false);
                viewHolder = new RecentSearchViewHolder(context, itemView, this);
                break;
            default:
                // Any type other than 1, 2 or 3 gets the empty layout, so an unrecognised landing
                // item shows a blank row.
                itemView = inflater.inflate(R.layout.tz_bus_landing_empty_view, parent, false);
                viewHolder = new EmptyViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindLandingViewHolder((BaseLandingViewHolder) holder, position);
    }

    public void bindLandingViewHolder(final BaseLandingViewHolder holder, final int position) {
        BusLandingItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemViewType(int position) {
        // The number must match a case in createLandingViewHolder: 3 for upcoming journeys, 2 for
        // banners, 1 for recent searches.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }
}
