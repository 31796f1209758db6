package com.valvaro.food.base;

import android.support.v4.util.Pair;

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
    rx.subjects.PublishSubject<Pair<Boolean, ParentFoodItem>> observeSelectedParentItem();

    rx.subjects.PublishSubject<List<FoodRestaurantDetailsData.FoodItem>> observeFoodItems();

    rx.subjects.PublishSubject<Pair<Boolean, ParentFoodItem>> observeParentItemState();

    /**
     * Each emission pairs a cart row's position with the item id chosen for its combo set.
     */
    rx.subjects.PublishSubject<Pair<Integer, String>> observeComboSetSelection();
}
