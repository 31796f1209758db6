package com.valvaro.flightsv2.helper;

/**
 * Types of home card data.
 */
public @interface HomeCardType {
    /**
     * String keys naming the kinds of data shown on home cards.
     */
    String BANNERS = "banners";
    String UPCOMING_BOOKINGS = "upcoming_bookings";
    String RECENT_SEARCHES = "recent_searches";
}
