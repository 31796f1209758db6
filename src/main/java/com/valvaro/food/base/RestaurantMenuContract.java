/*
 * Exposes restaurant menu state: loading and item-selection events as Rx PublishSubjects, which
 * reach only subscribers present at emission, plus getters for details, categories, selected
 * items, labels and cart state.
 */
package com.valvaro.food.base;

import android.support.v4.util.Pair;

import com.valvaro.food.data.CartRestaurantInfo;
import com.valvaro.food.data.FoodRestaurantDetailsData;

import java.util.List;
import java.util.Set;

/**
 * Access to restaurant menu data and state
 */
public interface RestaurantMenuContract {

    rx.subjects.PublishSubject<Boolean> observeLoading();

    rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> observeSelectedItem();

    Pair<String, String> getFilterLabels();

    CartRestaurantInfo getCartState();

    void reset();

    FoodRestaurantDetailsData getRestaurantDetails();

    List<FoodRestaurantDetailsData.Category> getCategories();

    Set<FoodRestaurantDetailsData.FoodItem> getSelectedItems();

    /**
     * Takes a name and a set of items to search, and returns the matches as a list.
     */
    List<FoodRestaurantDetailsData.FoodItem> findFoodItem(String name, Set<FoodRestaurantDetailsData.FoodItem> filteredItems);

    /**
     * Pairs with reset as the two state-changing calls.
     */
    void notifyChanged();
}
