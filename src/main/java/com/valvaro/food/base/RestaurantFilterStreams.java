package com.valvaro.food.base;

import android.support.v4.util.Pair;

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
    rx.subjects.PublishSubject<Pair<RestaurantFilterData, List<RestaurantListingFilter>>> observeFilterGroups();

    /**
     * Each selection is keyed by a String that goes with the chosen data and filter pair.
     */
    rx.subjects.PublishSubject<Pair<String, Pair<RestaurantFilterData, RestaurantListingFilter>>> observeSelectedFilters();

    rx.subjects.PublishSubject<RestaurantFilterData> observeFilterData();

    rx.subjects.PublishSubject<List<RestaurantFilterData.FilterCollection.Filter>> observeFilterOptions();

}
