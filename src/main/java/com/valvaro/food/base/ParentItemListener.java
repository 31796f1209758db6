package com.valvaro.food.base;

import com.valvaro.food.data.ParentFoodItem;

/**
 * A listener to pass parent item information to items in lists
 */
public interface ParentItemListener {
    void onParentItemSelected(ParentFoodItem parentFoodItem);
}
