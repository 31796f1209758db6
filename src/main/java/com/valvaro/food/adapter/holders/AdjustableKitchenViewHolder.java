/*
 * Shows one kitchen-listing row as a nested RecyclerView. bind builds a new KitchenTypeAdapter
 * from the item's kitchen list and the landing adapter, then sizes a grid so that every card sits
 * in a single row.
 */
package com.valvaro.food.adapter.holders;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.adapter.KitchenTypeAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;

public class AdjustableKitchenViewHolder extends RecyclerView.ViewHolder {

    /**
     * The landing adapter is passed on to each KitchenTypeAdapter and supplies the grid's context.
     */
    private final FoodLandingAdapter listener;
    private RecyclerView recyclerView;

    public AdjustableKitchenViewHolder(View itemView, final FoodLandingAdapter listener) {
        super(itemView);
        this.listener = listener;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.food_adjustable_kitchen_listing);
    }

    public void bind(FoodRestaurantListingData.AdjustableKitchenItemList.Data keyValueData) {
        KitchenTypeAdapter kitchenAdapter = new KitchenTypeAdapter(keyValueData.kitchenItemsList,listener);
        // Example: 4 kitchen items give a 4-column grid, so all four share one row. An empty list
        // still gets 1 column, because GridLayoutManager rejects a span count below 1.
        int kitchenCardsCount = keyValueData.kitchenItemsList.size();
        // one grid column per kitchen card, and at least one column
        recyclerView.setLayoutManager(new GridLayoutManager(listener.context, Math.max(1, kitchenCardsCount)));
        recyclerView.setAdapter(kitchenAdapter);
    }
}
