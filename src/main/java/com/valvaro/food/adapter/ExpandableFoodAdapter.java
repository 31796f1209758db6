/*
 * Groups a flat list of food items into category sections and shows them as an expandable list,
 * with one header holder per section and one clickable holder per item. setItems regroups the
 * data, opens the lone section when only one exists and then asks the base adapter to redraw.
 * Every item holder receives the same selection subject and the same subscription container.
 * cancelPendingRequests disposes that shared container in a single call.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.network.NetworkModule;
import com.zalreto.view.expandable.ExpandableRecyclerAdapter;
import com.valvaro.food.R;
import com.valvaro.food.listing.item.CategoryHeaderViewHolder;
import com.valvaro.food.listing.item.ClickableFoodItemViewHolder;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.FoodItemSection;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.utils.FoodItemGrouper;

import java.util.List;

public class ExpandableFoodAdapter extends ExpandableRecyclerAdapter<FoodRestaurantDetailsData.FoodItem, FoodItemSection, ClickableFoodItemViewHolder, CategoryHeaderViewHolder> {
    /**
     * Handed unchanged to each item holder, so selection events from every row reach the one
     * subscriber that created this adapter.
     */
    private final rx.subjects.PublishSubject<android.support.v4.util.Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> selectionCallback;
    /**
     * The same list object the caller passed in; setItems clears and refills it in place, so it
     * must be a mutable list.
     */
    private List<FoodItemSection> sections;
    private final RestaurantMenuContract listener;
    private LayoutInflater inflater;
    /**
     * Shared by all item holders; disposing it through cancelPendingRequests ends every
     * subscription those holders added.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;

    public ExpandableFoodAdapter(Context context, @android.support.annotation.NonNull List<FoodItemSection> sections, RestaurantMenuContract listener, rx.subjects.PublishSubject<android.support.v4.util.Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> selectionCallback) {
        super(sections);
        this.sections = sections;
        inflater = LayoutInflater.from(context);
        this.selectionCallback = selectionCallback;
        this.listener = listener;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();

    }

    /**
     * Replaces the current content rather than appending, because the old sections are cleared
     * before the regrouped ones are added.
     */
    public void setItems(List<FoodRestaurantDetailsData.FoodItem> items){
        sections.clear();
        sections.addAll(FoodItemGrouper.groupByCategory(items));
        // When every item falls into one category, that section starts expanded, so the user sees
        // its items without first tapping the header.
        if(sections.size() == 1){
            sections.get(0).setExpanded(true);
        }
        notifyParentDataSetChanged(true);
    }

    @android.support.annotation.UiThread
    @android.support.annotation.NonNull
    @Override
    public CategoryHeaderViewHolder createHeaderViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tz_item_food_expandable_header_view, parent, false);
        return new CategoryHeaderViewHolder(view);
    }

    @android.support.annotation.UiThread
    @android.support.annotation.NonNull
    @Override
    public ClickableFoodItemViewHolder createItemViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tz_food_restaurant_details_individual_item, parent, false);
        // Each new item holder gets the adapter-wide subscription container, which ties its
        // subscriptions to cancelPendingRequests.
        return new ClickableFoodItemViewHolder(view, subscriptions, selectionCallback);
    }

    @android.support.annotation.UiThread
    @Override
    public void bindHeaderViewHolder(@android.support.annotation.NonNull CategoryHeaderViewHolder holder, int flatPosition, @android.support.annotation.NonNull FoodItemSection parent) {
        holder.bind(parent);
    }

    @android.support.annotation.UiThread
    @Override
    public void bindItemViewHolder(@android.support.annotation.NonNull ClickableFoodItemViewHolder holder, int flatPosition, int itemPosition, @android.support.annotation.NonNull FoodRestaurantDetailsData.FoodItem child) {
        holder.bindItem(child, listener,false);
    }

    public void cancelPendingRequests() {
        NetworkModule.disposeSubscription(subscriptions);
    }
}
