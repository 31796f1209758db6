/*
 * Lists rate card lines, each showing an item name and its formatted value, using one row layout
 * for every position. setItems replaces the contents and calls notifyDataSetChanged itself.
 * bindViewHolder passes each text to ViewUtils.setTextOrVisibility with View.GONE as the fallback
 * visibility.
 */
package com.valvaro.homeservices.homeservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardItem;
import com.valvaro.resources.AppResources;

import java.util.ArrayList;
import java.util.List;

public class RateCardAdapter extends RecyclerView.Adapter {

    private List<HomeServicesRateCardItem> items;
    private Context context;


    public RateCardAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Clears the adapter's own list, copies in receipt's elements and redraws every row.
     */
    public void setItems(List<HomeServicesRateCardItem> receipt) {
        items.clear();
        items.addAll(receipt);
        this.notifyDataSetChanged();
    }

    /**
     * The second argument is the view type, which is ignored because there is only one row kind.
     */
    public RateCardViewHolder buildViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_rate_card_line_item, parent, false);
        RateCardViewHolder viewHolder = new RateCardViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(RateCardViewHolder holder, int i) {

        HomeServicesRateCardItem model = items.get(i);

        ViewUtils.setTextOrVisibility(holder.itemNameText, model.itemName, View.GONE);
        // itemValue goes through the tz_amount_placeholder_string format resource before it is
        // displayed.
        ViewUtils.setTextOrVisibility(holder.itemValueText, context.getString(AppResources.StringResources.tz_amount_placeholder_string, model.itemValue), View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RateCardViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // No null check is needed, since the constructor creates the list and setItems only
        // changes its contents.
        return items.size();
    }

    /**
     * Looks up the two text views once for each inflated row, so binds do no view lookups.
     */
    static class RateCardViewHolder extends RecyclerView.ViewHolder {

        private TextView itemNameText;
        private TextView itemValueText;

        RateCardViewHolder(View itemView) {
            super(itemView);
            itemNameText = (TextView) itemView.findViewById(AppResources.IdResources.tz_rate_card_item_name);
            itemValueText = (TextView) itemView.findViewById(AppResources.IdResources.tz_rate_card_item_value);
        }
    }
}
