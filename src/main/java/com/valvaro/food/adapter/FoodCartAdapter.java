/*
 * Renders the food cart as one RecyclerView that mixes food rows, nested recommendation lists, a
 * call-to-action header and an address block. Callers fill items through addItem, addItems or
 * clearItems, none of which notify the view, so refreshing is left to them. getItemViewType maps
 * each item's type to a view type, createHolder inflates the matching layout and holder and hands
 * it the click subject for that kind of row, and bindHolder passes the item and its position to
 * the holder. Holders receive the adapter itself, so they can reach its context, cartData and
 * subscriptions; unsubscribe disposes those subscriptions through NetworkModule.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.network.NetworkModule;
import com.valvaro.food.R;
import com.valvaro.food.adapters.viewholders.AddressViewHolder;
import com.valvaro.food.adapters.viewholders.BaseFoodViewHolder;
import com.valvaro.food.adapters.viewholders.ComboParentViewHolder;
import com.valvaro.food.adapters.viewholders.CtaViewHolder;
import com.valvaro.food.adapters.viewholders.CustomizableItemViewHolder;
import com.valvaro.food.adapters.viewholders.GridFoodListViewHolder;
import com.valvaro.food.adapters.viewholders.LinearFoodListViewHolder;
import com.valvaro.food.data.ParentFoodItem;
import com.valvaro.food.data.RecommendedFoodItemData;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.base.ParentItemStreams;

import java.util.ArrayList;
import java.util.List;

public class FoodCartAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Mixed list of cart entries; each entry's type field drives getItemViewType, and holders bind
     * entries by position.
     */
    public List<ListItemBase> items;
    public ParentItemStreams cartData;

    /**
     * Public so holders given this adapter can add to it; unsubscribe releases everything
     * collected here.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * The single and combo click subjects are not given to the single or combo rows; createHolder
     * hands them to the linear (1000) and grid (1001) list holders.
     */
    private rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, ParentFoodItem>> singleItemClicks;
    private rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, ParentFoodItem>> comboItemClicks;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, RecommendedFoodItemData>> recommendationClicks;
    public rx.subjects.PublishSubject<Boolean> headerClicks;
    public rx.subjects.PublishSubject<Boolean> addressClicks;

    public FoodCartAdapter(Context context, ParentItemStreams cartData, rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, ParentFoodItem>> singleItemClicks,
                           rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, ParentFoodItem>> comboItemClicks,
                           rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, RecommendedFoodItemData>> recommendationClicks,
                           rx.subjects.PublishSubject<Boolean> headerClicks, rx.subjects.PublishSubject<Boolean> addressClicks) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
        this.cartData = cartData;

        subscriptions = new rx.subscriptions.CompositeSubscription();
        this.singleItemClicks = singleItemClicks;
        this.comboItemClicks = comboItemClicks;

        this.recommendationClicks = recommendationClicks;

        this.headerClicks = headerClicks;

        this.addressClicks = addressClicks;
    }

    public void addItem(ListItemBase item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(List<ListItemBase> fooditems) {
        items.addAll(fooditems);
    }

    public BaseFoodViewHolder createHolder(ViewGroup parent, int viewType) {
        // An unmatched view type, such as the -1 that getItemViewType returns for an unknown item
        // type, falls through every branch and returns null, so each item type placed in items
        // needs a branch here.
        BaseFoodViewHolder holder = null;
        View v;

        // View types 0 and 1 are single and combo food rows; their holders get only the adapter.
        if (viewType == 0) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_food_cart_single_item, parent, false);
            holder = new CustomizableItemViewHolder(v, FoodCartAdapter.this);

        } else if (viewType == 1) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_food_cart_combo_item, parent, false);
            holder = new ComboParentViewHolder(v, FoodCartAdapter.this);

        } else if (viewType == 1000) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_recycler_view, parent, false);

            // The linear list holder receives singleItemClicks through setItems before it is
            // returned.
            LinearFoodListViewHolder linearFoodListViewHolder = new LinearFoodListViewHolder(v, FoodCartAdapter.this);
            linearFoodListViewHolder.setItems(singleItemClicks);
            holder = linearFoodListViewHolder;

        } else if (viewType == 1001) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_food_recommendation_type2_recycler, parent, false);

            // Likewise the grid list holder receives comboItemClicks.
            GridFoodListViewHolder gridFoodListViewHolder = new GridFoodListViewHolder(v, FoodCartAdapter.this);
            gridFoodListViewHolder.setItems(comboItemClicks);
            holder = gridFoodListViewHolder;

        } else if (viewType == 1003) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_generic_list_header, parent, false);
            // Header (1003) and address (1006) holders are built with the subject that receives
            // their clicks.
            holder = new CtaViewHolder(v, FoodCartAdapter.this, headerClicks);

        } else if (viewType == 1006) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_food_cart_address_layout, parent, false);
            holder = new AddressViewHolder(v, FoodCartAdapter.this, addressClicks);
        }

        return holder;
    }

    public void bindHolder(BaseFoodViewHolder holder, int position) {
        // The holder decides how to show the item and also gets its position.
        holder.bind(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because every holder built in createHolder is a BaseFoodViewHolder.
        bindHolder((BaseFoodViewHolder) holder, position);

    }

    // Item types 1002, 1004 and 1005 are food items shown as single (0) or combo (1) rows.
    @Override
    public int getItemViewType(int position) {
        // Starts at -1, which is returned for any item type not matched below.
        int type = -1;
        if (items.get(position).type == 1002 || items.get(position).type == 1004 || items.get(position).type == 1005) {
            // Food item types are cast to ParentFoodItem; a null baseItem shows as a single row
            // (0). Otherwise baseItem.type 1 picks a combo row and any other value, e.g. 0 or 5, a
            // single row.
            if (com.zalreto.utilities.StringUtils.isNull(((ParentFoodItem) items.get(position)).baseItem)) {
                return 0;
            }
            int pType = ((ParentFoodItem) items.get(position)).baseItem.type;
            if (pType == 0) {
                type = 0;
            } else if (pType == 1) {
                type = 1;
            } else {
                type = 0;
            }
        } else if (items.get(position).type == 1006) {
            type = 1006;
        } else if (items.get(position).type == 1000) {
            type = 1000;
        } else if (items.get(position).type == 1001) {
            type = 1001;
        } else if (items.get(position).type == 1003) {
            type = 1003;
        }


        return type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    /**
     * Releases every subscription collected in the shared set, including any that holders added
     * through the adapter.
     */
    public void unsubscribe() {
        NetworkModule.disposeSubscription(subscriptions);
    }

}
