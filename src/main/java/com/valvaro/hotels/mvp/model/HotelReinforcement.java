/*
 * Holds up to five HotelReinforcementItem slots that Gson fills from keys slot_1 to slot_5;
 * HotelReinforcement$$Parcelable reads and writes these public fields directly.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelReinforcement {
    @SerializedName("slot_1")
    public HotelReinforcementItem slot1;

    @SerializedName("slot_2")
    public HotelReinforcementItem slot2;

    @SerializedName("slot_3")
    public HotelReinforcementItem slot3;

    @SerializedName("slot_4")
    public HotelReinforcementItem slot4;

    @SerializedName("slot_5")
    public HotelReinforcementItem slot5;
}
