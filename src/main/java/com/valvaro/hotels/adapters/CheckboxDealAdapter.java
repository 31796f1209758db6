/*
 * Shows a list of HotelFilterSortAttribute entries as checkbox rows in a RecyclerView. Each row is
 * a FilterCheckboxViewHolder built over the deal checkbox layout and given the caller's
 * CompositeSubscription. Binding passes the attribute at the row's position to that holder, and
 * addItems swaps the list's contents in place and redraws every row.
 */
package com.valvaro.hotels.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.models.HotelFilterSortAttribute;
import com.valvaro.hotels.view.FilterCheckboxViewHolder;

import java.util.List;

public class CheckboxDealAdapter extends RecyclerView.Adapter<FilterCheckboxViewHolder> {
    /**
     * Owned by the caller and shared with every row holder; this adapter never clears it.
     */
    private rx.subscriptions.CompositeSubscription listener;
    /**
     * The caller's own list object: addItems clears and refills it, so the caller sees the new
     * contents too.
     */
    private List<HotelFilterSortAttribute> items;

    public CheckboxDealAdapter(List<HotelFilterSortAttribute> list, rx.subscriptions.CompositeSubscription subscriptions) {
        this.listener = subscriptions;
        this.items = list;
    }

    @Override
    public FilterCheckboxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterCheckboxViewHolder(viewGroup.getContext(), LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.tz_item_checkbox_filter_deal, viewGroup, false), this.listener, false);
    }

    @Override
    public void onBindViewHolder(FilterCheckboxViewHolder filterCheckboxViewHolder, int i) {
        bindItem(filterCheckboxViewHolder, i);
    }

    public void bindItem(FilterCheckboxViewHolder filterCheckboxViewHolder, int i) {
        filterCheckboxViewHolder.bind(this.items.get(i));
    }

    public int getItemCount() {
        return StringUtils.isEmptyList(this.items) ? 0 : this.items.size();
    }

    public void addItems(List<HotelFilterSortAttribute> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
