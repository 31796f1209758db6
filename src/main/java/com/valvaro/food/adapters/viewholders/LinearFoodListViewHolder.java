/*
 * Row that shows recommended items in a nested vertical list. The constructor attaches a
 * RecommendationAdapter to the row's RecyclerView, each bind swaps in the new recommendation list
 * and redraws it, and setItems passes a selection subject straight to that adapter.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.adapter.RecommendationAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.ParentFoodItem;
import com.valvaro.food.data.RecommendedItemsHolder;

public class LinearFoodListViewHolder extends FoodListItemViewHolderBase {

    private RecommendationAdapter adapter;

    public LinearFoodListViewHolder(View view, FoodCartAdapter cartAdapter) {
        super(view, cartAdapter);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new RecommendationAdapter(view.getContext(), cartAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(ListItemBase data, int adapterPosition) {
        // Only RecommendedItemsHolder data may be bound here; any other type throws
        // ClassCastException.
        RecommendedItemsHolder holder = (RecommendedItemsHolder) data;
        adapter.setRecommendations(holder.recommendedItems);
        // The whole list was replaced, so every nested row is redrawn.
        adapter.notifyDataSetChanged();
    }

    public void setItems(rx.subjects.PublishSubject<Pair<Integer, ParentFoodItem>> items) {
        adapter.setSelectionSubject(items);
    }
}
