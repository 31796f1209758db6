/*
 * Holds a category name, a product count and a selection flag; its annotated constructor is the
 * one FoodChatHeadData$$Parcelable calls, passing those three values in that order.
 */
package com.valvaro.food.data;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class FoodChatHeadData {
    public String category;
    public int numberOfProducts;
    public boolean isSelected;

    @ParcelConstructor
    public FoodChatHeadData(String category, int numberOfProducts, boolean isSelected) {
        this.category = category;
        this.numberOfProducts = numberOfProducts;
        this.isSelected = isSelected;
    }
}
