/*
 * Shows a list of adjustable kitchen-type cards, each bound by a KitchenCardViewHolder. The
 * adapter keeps the given list without copying it and takes its inflation context from the
 * FoodLandingAdapter, which is also passed to every card on bind, so the landing adapter and its
 * context must be set before rows are created.
 */
package com.valvaro.food.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.food.R;
import com.valvaro.food.adapter.holders.KitchenCardViewHolder;
import com.valvaro.food.data.FoodRestaurantListingData;

import java.util.List;

public class KitchenTypeAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself; changes to it appear only after the adapter is notified.
     */
    private final List<FoodRestaurantListingData.AdjustableKitchenTypeItem> items;
    private FoodLandingAdapter landingAdapter;

    public KitchenTypeAdapter(List<FoodRestaurantListingData.AdjustableKitchenTypeItem> items, FoodLandingAdapter landingAdapter) {
        super();
        this.items = items;
        this.landingAdapter = landingAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the landing adapter's context rather than the parent's.
        View view = LayoutInflater.from(landingAdapter.context).inflate(R.layout.tz_food_adjustable_kitchen_item, parent, false);
        return new KitchenCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((KitchenCardViewHolder) holder).bind(items.get(position), landingAdapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);

        }
    }

}
