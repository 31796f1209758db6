/*
 * Static holder for a search to apply when the ordering screens open: query text, a filter map and
 * an offers-filter flag. Each setter sets searchActive to true when it accepts a value, and it
 * ignores blank queries and empty filter maps. Nothing in this class sets searchActive back to
 * false.
 */
package com.library.zomato.ordering.common;

import java.util.HashMap;

public class OrderSDKSearchInit {
    public static boolean searchActive = false;
    public static String searchQuery;
    public static HashMap<String, String> filters;
    static boolean applyOffersFilter = false;


    public static boolean isApplyOffersFilter() {
        return applyOffersFilter;
    }

    public static void setApplyOffersFilter(boolean applyOffersFilter) {
        OrderSDKSearchInit.applyOffersFilter = applyOffersFilter;
        if (OrderSDKSearchInit.applyOffersFilter) {
            OrderSDKSearchInit.searchActive = true;
        }
    }

    public static String getSearchQuery() {
        return searchQuery;
    }

    public static void setSearchQuery(String search) {
        if (search != null && search.trim().length() > 0) {
            OrderSDKSearchInit.searchQuery = search;
            OrderSDKSearchInit.searchActive = true;
        }
    }

    public static HashMap<String, String> getFilters() {
        return filters;
    }

    /**
     * The map is stored by reference, so later edits the caller makes to it show up here.
     */
    public static void setFilters(HashMap<String, String> filters) {
        if (filters != null && !filters.isEmpty()) {
            OrderSDKSearchInit.filters = filters;
            OrderSDKSearchInit.searchActive = true;
        }
    }
}
