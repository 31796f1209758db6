/*
 * Lowercase string keys for five amenities, held as implicitly static final constants.
 */
package com.valvaro.hotels.constants2;

public @interface AmenityFilter {
    String WIFI = "wifi";
    String AC = "ac";
    String BREAKFAST = "breakfast";
    String TV = "tv";
    String POOL = "pool";
}
