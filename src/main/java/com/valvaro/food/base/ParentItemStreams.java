package com.valvaro.food.base;

import android.support.v4.k.l;

import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.data.ParentFoodItem;

import java.util.List;

/**
 * Streams for parent food items
 */
public interface ParentItemStreams {

    /**
     * Each emission pairs a flag with the parent item it applies to.
     */
    i.k.d_2<l<Boolean, ParentFoodItem>> observeSelectedParentItem();

    i.k.d_2<List<FoodRestaurantDetailsData.FoodItem>> observeFoodItems();

    i.k.d_2<l<Boolean, ParentFoodItem>> observeParentItemState();

    /**
     * Each emission pairs an Integer with a String, which are used to show the sort dialog.
     */
    i.k.d_2<l<Integer, String>> showSortDialog();
}
