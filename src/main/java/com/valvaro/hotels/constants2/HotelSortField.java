/*
 * Lowercase string names of five fields that hotel lists can be sorted by.
 */
package com.valvaro.hotels.constants2;

public @interface HotelSortField {
    String PRICE = "price";
    String STARS = "stars";
    String DISTANCE = "distance";
    String PARTNER = "partner";
    String AMENITIES = "amenities";
}
