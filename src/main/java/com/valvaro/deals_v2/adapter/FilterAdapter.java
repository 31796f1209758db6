/*
 * Lists DealFilterAttribute entries as checkbox rows. Each holder is created with the
 * CompositeSubscription and the onFilterSelected subject passed to the constructor, so every row's
 * subscriptions and filter-change signals go to objects the caller owns. Each bind hands the
 * holder its attribute and position. setFilters swaps the contents of the original list in place
 * and then refreshes all rows.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.CollectionUtils;
import com.valvaro.deals_v2.adapter.holder.DealFilterAttributeHolder;
import com.valvaro.deals_v2.model.DealFilterAttribute;

import java.util.List;

import app.resources.generated.R;
import rx.subscriptions.CompositeSubscription;

public class FilterAdapter extends RecyclerView.Adapter{
    private List<DealFilterAttribute> filters;
    private Context context;
    private CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<Void> onFilterSelected;

    public FilterAdapter(Context context, List<DealFilterAttribute> filters, CompositeSubscription subscriptions, rx.subjects.PublishSubject<Void> onFilterSelected) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.onFilterSelected = onFilterSelected;
        this.filters = filters;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((DealFilterAttributeHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public DealFilterAttributeHolder createHolder(ViewGroup parent, int viewType){
        final View v = LayoutInflater.from(context).inflate(R.layout.tz_item_checkbox_filter_deals,parent,false);
        // Every row gets the same subscription container and subject, so the caller can react to a
        // filter change from any row.
        return new DealFilterAttributeHolder(v,subscriptions,onFilterSelected);
    }

    public void bindHolder(DealFilterAttributeHolder holder, int position) {
        holder.bind(filters.get(position),position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmptyList(filters) ? 0 : filters.size();
    }

    public void setFilters(List<DealFilterAttribute> filterAttributes){
        // Clears and refills the list given to the constructor instead of replacing it, so that
        // list must be non-null and mutable, and anyone else holding it sees the new contents.
        filters.clear();
        filters.addAll(filterAttributes);
        notifyDataSetChanged();
    }
}
