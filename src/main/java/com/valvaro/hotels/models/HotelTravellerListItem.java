/*
 * Traveller list row holding a title, an int type and a selected flag. The empty constructor lets
 * the parcel reader create it first and set the fields afterwards.
 */
package com.valvaro.hotels.models;

import org.parceler.Parcel;

@Parcel
public class HotelTravellerListItem {

    public String title;
    public int type;
    public boolean selected;

    public HotelTravellerListItem() {
    }

    public HotelTravellerListItem(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
