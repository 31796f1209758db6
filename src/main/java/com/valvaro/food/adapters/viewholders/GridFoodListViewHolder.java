/*
 * Row that shows recommended items in a nested two-column grid. The constructor attaches a
 * FoodItemGridAdapter to the row's RecyclerView. Each bind replaces that adapter's recommendation
 * list and redraws it. setItems passes a selection subject straight to the adapter, and getItems
 * exposes the adapter's own items subject.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.adapter.FoodItemGridAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.ParentFoodItem;
import com.valvaro.food.data.RecommendedItemsHolder;

public class GridFoodListViewHolder extends FoodListItemViewHolderBase {

    private FoodItemGridAdapter adapter;

    public GridFoodListViewHolder(View view, FoodCartAdapter cartAdapter) {
        super(view, cartAdapter);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new FoodItemGridAdapter(view.getContext(), cartAdapter);
        // Span count 2 places the recommended items two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(ListItemBase data, int adapterPosition) {
        // Assumes only RecommendedItemsHolder data is bound to this holder; any other ListItemBase
        // type throws ClassCastException here.
        RecommendedItemsHolder holder = (RecommendedItemsHolder) data;
        adapter.setRecommendations(holder.recommendedItems);
        // A full refresh is needed because the whole list was just replaced.
        adapter.notifyDataSetChanged();
    }

    public rx.subjects.PublishSubject<Pair<Integer, ParentFoodItem>> getItems() {
        return adapter.itemsSubject;
    }

    public void setItems(rx.subjects.PublishSubject<Pair<Integer, ParentFoodItem>> items) {
        adapter.setSelectionSubject(items);
    }
}
