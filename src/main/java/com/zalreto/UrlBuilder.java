package com.zalreto;

/**
 * Builds the web addresses that feed cards open.
 */
public final class UrlBuilder {

    private static final String FLIGHT_SEARCH_URL = "http://flights.makemytrip.com/makemytrip/search/O/O/E/1/0/0/S/V0/";

    private UrlBuilder() {
    }

    /**
     * One-way economy search for one adult; the date is in dd-mm-yyyy form, as FlightCardView
     * converts it.
     */
    public static String buildFlightSearchUrl(String src, String dest, String date) {
        return FLIGHT_SEARCH_URL + src + "_" + dest + "_" + date;
    }
}
