/*
 * Holds a query together with its search results; the constructor does not set hasMore, so it
 * stays false until assigned.
 */
package com.valvaro.food.data;

import com.valvaro.food.data.FoodRestaurantListingData.CollectionGrid.CollectionItem.SearchWrapper;

import java.util.List;

public class SearchResults {
    public boolean hasMore;
    public String  query;
    public List<SearchWrapper> results;

    public SearchResults(String query, List<SearchWrapper> results) {
        this.query = query;
        this.results = results;
    }
}
