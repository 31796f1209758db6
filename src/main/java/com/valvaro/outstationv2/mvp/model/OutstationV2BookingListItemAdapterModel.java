/*
 * Holds a booking list item's cities, car details and deep link as strings, plus two long time
 * values.
 */
package com.valvaro.outstationv2.mvp.model;

import org.parceler.Parcel;

@Parcel
public class OutstationV2BookingListItemAdapterModel {
    public String pickupCity;
    public long pickupTime;
    public String carType;
    public String capacity;
    public String carIcon;
    public long returnTime;
    public String dropCity;
    public String deepLink;

}
