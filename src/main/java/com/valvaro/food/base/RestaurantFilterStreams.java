package com.valvaro.food.base;

import android.support.v4.k.l;

import com.valvaro.food.data.RestaurantFilterData;
import com.valvaro.food.data.RestaurantListingFilter;

import java.util.List;

/**
 * Interface for restaurant filter streams
 */
public interface RestaurantFilterStreams {

    /**
     * Each group pairs the filter data with the listing filters that belong to it.
     */
    i.k.d_2<l<RestaurantFilterData, List<RestaurantListingFilter>>> observeFilterGroups();

    /**
     * Each selection is keyed by a String that goes with the chosen data and filter pair.
     */
    i.k.d_2<l<String, l<RestaurantFilterData, RestaurantListingFilter>>> observeSelectedFilters();

    i.k.d_2<RestaurantFilterData> observeFilterData();

    i.k.d_2<List<RestaurantFilterData.FilterCollection.Filter>> observeFilterOptions();

}
