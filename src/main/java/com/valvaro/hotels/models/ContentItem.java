/*
 * Abstract row whose getItemType result is marked with SortOption; HotelRow implements it.
 */
package com.valvaro.hotels.models;

import com.valvaro.hotels.constants2.SortOption;

public abstract class ContentItem {
    public abstract @SortOption
    int getItemType();
}
