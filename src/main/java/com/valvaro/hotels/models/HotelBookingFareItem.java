/*
 * Parceler model of one fare line, holding a label, value, extra info and an int type.
 */
package com.valvaro.hotels.models;

import org.parceler.Parcel;

@Parcel
public class HotelBookingFareItem {

    public String label;
    public String value;
    public String extraInfo;
    public int fareType;

    public HotelBookingFareItem() {

    }

    /**
     * Prefixes value with the rupee sign, adding a minus when isNegative is true. For example,
     * value 250 with isNegative true becomes "- ₹250".
     */
    public HotelBookingFareItem(String label, String value, String extraInfo, boolean isNegative, int type) {
        this.label = label;
        if (isNegative)
            this.value = "- ₹" + value;
        else
            this.value = "₹" + value;

        this.extraInfo = extraInfo;
        this.fareType = type;

    }
}
