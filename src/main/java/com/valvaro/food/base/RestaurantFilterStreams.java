/*
 * Declares four Rx subjects for restaurant filters; each Subject is both an Observer and an
 * Observable of one type, so a holder can push values in and subscribers receive them.
 */
package com.valvaro.food.base;

import android.support.v4.util.Pair;

import com.valvaro.food.data.RestaurantFilterData;
import com.valvaro.food.data.RestaurantListingFilter;

import java.util.List;

/**
 * Interface for restaurant filter streams
 */
public interface RestaurantFilterStreams {

    rx.subjects.Subject<Pair<RestaurantFilterData, List<RestaurantListingFilter>>, Pair<RestaurantFilterData, List<RestaurantListingFilter>>> observeFilterGroups();

    /**
     * Each emission tags one pair of filter data and a single listing filter with a string.
     */
    rx.subjects.Subject<Pair<String, Pair<RestaurantFilterData, RestaurantListingFilter>>, Pair<String, Pair<RestaurantFilterData, RestaurantListingFilter>>> observeSelectedFilters();

    rx.subjects.Subject<RestaurantFilterData, RestaurantFilterData> observeFilterData();

    /**
     * Carries a list of filters taken from the nested filter collection type.
     */
    rx.subjects.Subject<List<RestaurantFilterData.FilterCollection.Filter>, List<RestaurantFilterData.FilterCollection.Filter>> observeFilterOptions();

}
