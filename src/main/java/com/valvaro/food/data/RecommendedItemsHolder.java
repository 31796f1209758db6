/*
 * Groups recommended food entries into one list item extending ListItemBase.
 */
package com.valvaro.food.data;

import com.valvaro.food.base.ListItemBase;

import java.util.ArrayList;

public class RecommendedItemsHolder extends ListItemBase {

    public ArrayList<RecommendedFoodItemData> recommendedItems;

}
