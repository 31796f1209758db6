/*
 * Shows rate card rows, each pairing an item name with its value formatted through the amount
 * placeholder string resource. setItems replaces the whole list and refreshes the view. The holder
 * only caches its two text views and has no click handling.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardItem;

import java.util.ArrayList;
import java.util.List;

public class RateCardAdapter extends RecyclerView.Adapter<RateCardAdapter.RateCardViewHolder> {

    private Context                         context;
    private List<HomeServicesV2RateCardItem> items;

    public RateCardAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Sets items to the rate card list.
     *
     */
    public void setItems(List<HomeServicesV2RateCardItem> data) {

        items.clear();

        // Unlike the null-checked setItems in other adapters, this calls addAll directly, so data
        // must be a non-null list.
        items.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public RateCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(AppResources.LayoutResources.tz_rate_card_line_item, parent, false);
        return new RateCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RateCardViewHolder holder, int position) {
        HomeServicesV2RateCardItem rateCardItemData = items.get(position);
        ViewUtils.setTextOrVisibility(holder.nameView, rateCardItemData.itemName, View.GONE);
        // itemValue is passed as the format argument of the placeholder resource, and the result
        // goes to setTextOrVisibility with GONE as the fallback visibility.
        ViewUtils.setTextOrVisibility(holder.valueView, context.getString(AppResources.StringResources.tz_amount_placeholder_string, rateCardItemData.itemValue), View.GONE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, because it needs no adapter state.
     */
    static class RateCardViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView valueView;

        RateCardViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(AppResources.IdResources.tz_rate_card_item_name);
            valueView = (TextView) itemView.findViewById(AppResources.IdResources.tz_rate_card_item_value);
        }
    }
}
