/*
 * Renders a mixed list of flight filter sections, choosing each row's layout from the viewType
 * stored on its FlightFilterData. Every holder is bound with its data, its position and the shared
 * CompositeSubscription, so subscriptions the holders add can be cleared together by whoever owns
 * that object. setFilters replaces the content in place and redraws.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.model.FlightFilterData;
import com.valvaro.flightsv2.view.viewholder.FilterEmptyViewHolder;
import com.valvaro.flightsv2.view.viewholder.FilterListViewHolder;
import com.valvaro.flightsv2.view.viewholder.FlightFilterViewHolder;
import com.valvaro.flightsv2.view.viewholder.QuickFilterViewHolder;

import java.util.List;

import app.res.main.R;

public class FilterAdapter extends RecyclerView.Adapter {

    private static String TAG = FilterAdapter.class.getSimpleName();
    private List<FlightFilterData> filters;
    private LayoutInflater inflater;
    public Context context;
    public rx.subscriptions.CompositeSubscription subscriptions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FlightFilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public FilterAdapter(Context context, List<FlightFilterData> filters, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.filters = filters;
        this.subscriptions = subscriptions;
        inflater = LayoutInflater.from(context);
    }

    public void setFilters(List<FlightFilterData> filters) {
        // Clearing and refilling keeps the same list object, so anyone else holding the list given
        // to the constructor sees the new filters too.
        this.filters.clear();
        this.filters.addAll(filters);
        notifyDataSetChanged();
    }

    public FlightFilterViewHolder createHolder(ViewGroup parent, int viewType) {

        FlightFilterViewHolder holder;

        // Type 2 gets the quick-filter grid and 3 the checkbox list; every other value falls back
        // to the empty-view layout.
        switch (viewType) {

            case 2:
                View quickFilrerView = inflater.inflate(R.layout.tz_flight_filter_item_grid, parent, false);
                holder = new QuickFilterViewHolder(quickFilrerView);
                break;

            case 3:
                View view = inflater.inflate(R.layout.tz_item_flight_filter_checkbox_layout, parent, false);
                holder = new FilterListViewHolder(view);
                break;
            default:
                View emptyview = inflater.inflate(R.layout.tz_view_bus_listing_empty_view, parent, false);
                holder = new FilterEmptyViewHolder(emptyview);
                break;
        }

        return holder;
    }

    public void bindViewHolder(FlightFilterViewHolder holder, int position) {
        holder.bind(filters.get(position), position, subscriptions);
    }

    @Override
    public int getItemViewType(int position) {

        // The row type is read straight from the data, so each entry's viewType must be one of the
        // values createHolder handles for the intended layout.
        return filters.get(position).viewType;
    }


    @Override
    public int getItemCount() {
        // Reports 0 whenever StringUtils.isEmptyList judges the list empty, instead of calling
        // size on it.
        return StringUtils.isEmptyList(filters) ? 0 : filters.size();
    }


}
