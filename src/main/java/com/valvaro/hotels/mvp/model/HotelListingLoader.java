package com.valvaro.hotels.mvp.model;

/**
 * The progress row at the end of a listing page; it carries no data.
 */
public class HotelListingLoader extends HotelListingItemData {

    public HotelListingLoader() {
        type = TYPE_LOADER;
    }
}
