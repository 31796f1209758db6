/*
 * Eight distinct string constants, one per cached item: landing config, upcoming booking,
 * suggested and recent routes, recent and suggested cities, a mapped city and destination
 * autocomplete.
 */
package com.valvaro.outstationv2.annotations;

/**
 * This holds the keys for cache
 */
public @interface CacheKeys
{
    String LANDING_CONFIG = "landing_config";

    String UPCOMING_BOOKING = "upcoming_booking";

    String SUGGESTED_ROUTES = "suggested _routes";

    String RECENT_ROUTES_SEARCHES = "recent_routes_searches";

    String RECENT_CITIES_SEARCHES = "recent_cities_searches";

    String SUGGESTED_CITIES = "suggested_cities";

    String MAPPED_CITY = "mapped_city";

    String DESTINATION_AUTO_COMPLETE = "destination_auto_complete";
}
