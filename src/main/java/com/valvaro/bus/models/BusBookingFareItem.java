/*
 * Holds one fare line, a label, a value string, extra info, a negative flag and a fare type,
 * filled by Gson from JSON and rebuilt from a parcel through its annotated constructor.
 */
package com.valvaro.bus.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusBookingFareItem {
    @SerializedName("label")
    public String label;
    @SerializedName("extraInfo")
    public String extraInfo;
    @SerializedName("isNegative")
    public boolean isNegative;
    @SerializedName("value")
    public String value;
    @SerializedName("fareType")
    public int fareType;

    /**
     * Parcel rebuilding passes arguments in this parameter order, which differs from the field
     * order above.
     */
    @ParcelConstructor
    public BusBookingFareItem(String label, String value, String extraInfo, boolean isNegative, int fareType) {
        this.label = label;
        this.isNegative = isNegative;
        this.value = value;
        this.extraInfo = extraInfo;
        this.fareType = fareType;
    }
}
