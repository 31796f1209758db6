/*
 * Gson maps a location lookup response onto these public fields, and Parceler's @Parcel marks the
 * class and its nested Data for parcel conversion.
 */
package com.valvaro.bus.location.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusLocationResultData {
    @SerializedName("data")
    public List<Data> locationData;

    @SerializedName("errMsg")
    public String errMsg;

    /**
     * JSON key errFlag maps to this field name; a missing key leaves it false.
     */
    @SerializedName("errFlag")
    public boolean errorFlag;

    @Parcel
    public static class Data {

        @SerializedName("name")
        public String name;

        /**
         * Boxed Long and Integer let an absent id or type stay null.
         */
        @SerializedName("id")
        public Long id;

        @SerializedName("type")
        public Integer type;
    }
}
