package com.valvaro.outstationv2.annotations.landing;

/**
 * This holds the ids of the landing page sections
 */
public @interface SectionId
{
    /**
     * Section ids match the text values used to identify landing sections.
     */
    String BANNERS = "BANNERS";

    String UPCOMING_BOOKING = "UPCOMING_BOOKING";

    String SUGGESTED_ROUTES = "SUGGESTED_ROUTES";

    String RECENT_SEARCHES = "RECENT_SEARCHES";
}
