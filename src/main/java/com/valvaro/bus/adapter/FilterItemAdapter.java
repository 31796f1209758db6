/*
 * RecyclerView adapter for the bus listing filter panel. getItemViewType maps each FilterItem's
 * viewType string to an int in ViewType. createFilterViewHolder picks a layout and
 * FilterViewHolder subclass for that int, and binding hands the item and its position to the
 * holder's bind. The departure-time and features holders also get this adapter, and through it the
 * public context and itemListener fields.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.listing.filters.DepartureTimeFilterViewHolder;
import com.valvaro.bus.listing.filters.EmptyFilterViewHolder;
import com.valvaro.bus.listing.filters.FeaturesFilterViewHolder;
import com.valvaro.bus.listing.filters.FilterViewHolder;
import com.valvaro.bus.listing.filters.SliderFilterViewHolder;
import com.valvaro.bus.models.BusListingFilterData;

import java.util.ArrayList;
import java.util.List;

public class FilterItemAdapter extends RecyclerView.Adapter {

    private List<BusListingFilterData.FilterItem> items;
    /**
     * Subscription container supplied by the caller rather than created here, so the caller
     * decides when it is cleared.
     */
    public rx.subscriptions.CompositeSubscription itemListener;
    public Context context;

    private LayoutInflater inflater;

    private rx.subjects.PublishSubject<BusListingFilterData.FilterItem> selectionSubject;

    public FilterItemAdapter(Context context, rx.subscriptions.CompositeSubscription compositeSubscription) {
        this.context = context;
        // Created once and refilled in place by setItems, so the field stays non-null and the
        // count check only has to handle an empty list.
        items = new ArrayList<>();
        this.itemListener = compositeSubscription;
        selectionSubject = rx.subjects.PublishSubject.create();
        inflater = LayoutInflater.from(context);
    }

    public void setItems(final List<BusListingFilterData.FilterItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createFilterViewHolder(parent, viewType);
    }

    public FilterViewHolder createFilterViewHolder(final ViewGroup parent, final int viewType) {
        View itemView;
        FilterViewHolder viewHolder;

        switch (viewType) {
            case ViewType.SLIDER:
                itemView = inflater.inflate(R.layout.tz_bus_filter_item_range_slider, parent, false);
                viewHolder = new SliderFilterViewHolder(itemView);
                break;
            case ViewType.DEPARTURE_TIME:
                // Departure time and features share the grid layout and differ only in the holder
                // class that fills it.
                itemView = inflater.inflate(R.layout.tz_bus_filter_item_grid, parent, false);
                viewHolder = new DepartureTimeFilterViewHolder(itemView, this);
                break;
            case ViewType.BUS_AC_NONAC:
                itemView = inflater.inflate(R.layout.tz_bus_filter_item_grid, parent, false);
                viewHolder = new FeaturesFilterViewHolder(itemView, this);
                break;
            // Covers EMPTY_VIEW and any unlisted int, so an unrecognised filter gets a placeholder
            // row.
            default:
                itemView = inflater.inflate(R.layout.tz_view_bus_listing_empty_view, parent, false);
                viewHolder = new EmptyFilterViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindFilterViewHolder((FilterViewHolder) holder, position);
    }

    public void bindFilterViewHolder(final FilterViewHolder holder, final int position) {
        BusListingFilterData.FilterItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        BusListingFilterData.FilterItem filterItem = items.get(position);
        // Matching is exact and case-sensitive: "BUS_FEATURES" gives 3 and a
        // FeaturesFilterViewHolder, while "bus_features" falls to 0 and the empty view.
        switch (filterItem.viewType) {
            case "slider":
                return ViewType.SLIDER;
            case "BUS_DEPARTURE_TIME":
                return ViewType.DEPARTURE_TIME;
            case "BUS_FEATURES":
                return ViewType.BUS_AC_NONAC;
            default:
                return ViewType.EMPTY_VIEW;
        }
    }

    private static class ViewType {
        public static final int SLIDER = 1;
        public static final int DEPARTURE_TIME = 2;
        public static final int BUS_AC_NONAC = 3;
        /**
         * 0 is also the default in both switches, so unknown items get the same type when it is
         * computed and when the holder is created.
         */
        public static final int EMPTY_VIEW = 0;
    }
}
