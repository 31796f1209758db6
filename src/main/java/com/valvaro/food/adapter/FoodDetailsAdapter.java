package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.food.R;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.listing.item.ClickableFoodItemViewHolder;
import com.zalreto.network.NetworkModule;

import java.util.List;

/**
 * A flat list of menu items (one category, or the search results). The list is shared with the
 * caller, which changes it in place and then calls notifyDataSetChanged.
 */
public class FoodDetailsAdapter extends RecyclerView.Adapter<ClickableFoodItemViewHolder> {

    private final List<FoodRestaurantDetailsData.FoodItem> items;
    private final RestaurantMenuContract listener;
    private final rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> selectionCallback;
    private final LayoutInflater inflater;
    /** The plus/minus clicks of every holder; unsubscribe() releases them together. */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /** Set by the item search screen, whose rows list matches from every category. */
    public boolean searchMode;

    public FoodDetailsAdapter(Context context, List<FoodRestaurantDetailsData.FoodItem> items, RestaurantMenuContract listener,
                              rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> selectionCallback) {
        this.items = items;
        this.listener = listener;
        this.selectionCallback = selectionCallback;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ClickableFoodItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tz_food_restaurant_details_individual_item, parent, false);
        return new ClickableFoodItemViewHolder(view, subscriptions, selectionCallback);
    }

    @Override
    public void onBindViewHolder(ClickableFoodItemViewHolder holder, int position) {
        holder.bindItem(items.get(position), listener, searchMode);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void unsubscribe() {
        NetworkModule.disposeSubscription(subscriptions);
    }
}
