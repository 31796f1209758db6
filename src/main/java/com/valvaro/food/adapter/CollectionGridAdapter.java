/*
 * A RecyclerView adapter for a grid of collection items. Each holder receives the owner's
 * selection and toggle subjects and its subscription set, so whatever a CollectionGridViewHolder
 * emits reaches those shared subjects. Binding only hands the item at a position to its holder.
 * setSmallItems and setFixedWidth are read only when a view is inflated, so they must be set
 * before holders are created to affect them.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.food.R;
import com.valvaro.food.adapters.viewholders.CollectionGridViewHolder;
import com.valvaro.food.data.FoodCollectionData;
import com.valvaro.food.data.FoodRestaurantListingData;

import java.util.List;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class CollectionGridAdapter extends RecyclerView.Adapter {
    private static final String TAG = CollectionGridAdapter.class.getSimpleName();

    private List<FoodRestaurantListingData.CollectionGrid.CollectionItem> items;
    private PublishSubject<FoodCollectionData> selectionSubject;
    private PublishSubject<Boolean> toggleSubject;
    private CompositeSubscription subscriptions;
    private Context context;
    private boolean fixedWidth = false;
    private boolean smallItems = false;

    public CollectionGridAdapter(List<FoodRestaurantListingData.CollectionGrid.CollectionItem> items, Context context,
                                 PublishSubject<FoodCollectionData> selectionSubject,
                                 PublishSubject<Boolean> toggleSubject,
                                 CompositeSubscription subscriptions) {
        this.items = items;
        this.context = context;
        this.selectionSubject = selectionSubject;
        this.toggleSubject = toggleSubject;
        this.subscriptions = subscriptions;
    }

    public void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public void setSmallItems(boolean smallItems) {
        this.smallItems = smallItems;
    }

    /**
     * viewType is never consulted: the layout depends only on smallItems, so every holder in one
     * adapter uses the same layout.
     */
    public CollectionGridViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (smallItems) {
            view = LayoutInflater.from(context).inflate(R.layout.tz_item_grid_landing_food_small, parent, false);
        }
        else {
            view = LayoutInflater.from(context).inflate(R.layout.tz_item_grid_landing_food, parent, false);
        }
        if (fixedWidth) {
            // Changes the inflated view's layout params in place to 90dp, converted to pixels for
            // the current screen density. With fixedWidth false, the width from the layout file
            // stays.
            view.getLayoutParams().width = AppUtils.dpToPx(90.0F);
        }
        return new CollectionGridViewHolder(view, context, selectionSubject, toggleSubject, subscriptions);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void bindItem(CollectionGridViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CollectionGridViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero items, so bindItem is never reached for it.
        return StringUtils.isEmptyList(items)? 0 : items.size();
    }
}
