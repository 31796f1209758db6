/*
 * Room occupancy that Gson maps from keys adu and chi, with a constructor used when unparceling.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class HotelRoomData implements Cloneable {

    @SerializedName("adu")
    public int adultCount;

    @SerializedName("chi")
    public List<Integer> childData;

    @ParcelConstructor
    public HotelRoomData(int adultCount, List<Integer> childData) {
        this.adultCount = adultCount;
        this.childData = childData;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same childData list with the
     * original.
     */
    @Override
    public HotelRoomData clone() throws CloneNotSupportedException {
        return (HotelRoomData) super.clone();
    }

}
