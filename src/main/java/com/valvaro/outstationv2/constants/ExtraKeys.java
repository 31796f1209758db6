/*
 * Gathers string keys and numeric limits shared across the module: destination and source trip
 * extras, the default tab and notification flags, a bookings deep link, fixed error messages,
 * cache and search request keys, analytics event and property names, page and mode values, and an
 * invalid id sentinel.
 */
package com.valvaro.outstationv2.constants;

/**
 * Holds keys and constant values shared across the module
 */
public class ExtraKeys
{
    public static final String DEST_ID = "dest_id";
    public static final String DEST_NAME = "dest_name";
    public static final String DEST_CITY_LATITUDE = "dest_city_latitude";
    public static final String DEST_CITY_LONGITUDE = "dest_city_longitude";
    public static final String DEPART_TIME = "depart_time";
    public static final String RETURN_TIME = "return_time";

    public static final String DEFAULT_TAB = "defaultTab";

    public static final String IS_NOTIFICATION = "isNotification";

    public static final String MYBOOKINGS_DEEP_LINK = "exampleapp://app.example/outstationv2/mybookings";
    public static final String EMPTY_ITEM_DEEP_LINK = "Empty item deep link";
    public static final String CLICK_ERROR_ON_VIEW = "Click error on view";

    /**
     * These are compile-time int constants, which javac inlines into callers, so changing
     * RECENT_LIMIT or SUGGESTED_LIMIT only takes effect in code recompiled against the new value.
     */
    public static final int RECENT_LIMIT = 5;
    public static final int SUGGESTED_LIMIT = 4;

    // Banners
    public static final String BANNER_TYPE = "Banner";

    public static final String CACHE_KEY_PREFIX = "_ov2_";

    public static final String SEARCH_REQUEST_KEY = "oc_v2_search_request";

    public static final String FILTER_FRAGMENT_TAG = "bus_filter_fragment";

    public static final String CATEGORY = "category";

    public static final String SCREEN_NAME = "screen_name";

    public static final String SOURCE = "source";

    public static final String FILTER_CRITERIA_SELECTED_EVENT = "os_filter_criteria_selected";

    public static final String LISTING_PAGE_SHOWN_EVENT = "os_listing_page_shown";

    public static final String CERTIFIED_DRIVER_SHOWN_EVENT = "os_certified_driver_shown";

    /**
     * Same value as ApiParamKeys.TXN_ID; the two constants are independent, so a change to one
     * does not carry over.
     */
    public static final String TXN_ID = "txnId";

    public static final String ORDER_ID = "orderId";

    public static final int DEFAULT_PAGE = 1;

    public static final String NORMAL_MODE = "normal";

    public static final String MODIFIED_MODE = "modified";

    public static final String TOKEN_SAVE_ERROR = "Error in saving token";

    public static final int INVALID_ID = -1;

    /**
     * Source extras follow the destination keys at the top, with one extra key for the pickup
     * location.
     */
    public static final String SOURCE_ID = "source_id";
    public static final String SOURCE_NAME = "source_name";
    public static final String SOURCE_PICKUP_LOCATION = "source_pickup_location";
    public static final String SOURCE_CITY_LATITUDE = "source_city_latitude";
    public static final String SOURCE_CITY_LONGITUDE = "source_city_longitude";

}
