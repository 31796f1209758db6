/*
 * Plain data holder whose public fields FoodCartAdditionModel$$Parcelable reads and writes
 * directly after creating it with the no-arg constructor.
 */
package com.valvaro.food.data;

import org.parceler.Parcel;

@Parcel
public class FoodCartAdditionModel {
    public boolean isThroughAddCta;

    public ParentFoodItem parentFoodItem;
    public int normalRecommendedItemPosition;
    public String foodItemId;

    public FoodCartAdditionModel() {
    }
}
