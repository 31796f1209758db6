/*
 * Gson fills these fields from the JSON keys given in @SerializedName, and @Parcel marks the outer
 * class, Data and BusCityData for Parceler, whose wrappers write and read them field by field.
 */
package com.valvaro.bus.mvp.model;

import com.google.gson.annotations.SerializedName;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusCityPointsData {

    @SerializedName("data")
    public Data data;
    @SerializedName("errFlag")
    public boolean errFlag;
    @SerializedName("errMsg")
    public String errMsg;

    /**
     * isPartialCancellationAllowed is an Integer, so Gson leaves it null when the key is absent,
     * and the wrappers keep that null through a Parcel.
     */
    @Parcel
    public static class Data {

        @SerializedName("droppingPoints")
        public List<BusCityData> dropPoints;
        @SerializedName("boardingPoints")
        public List<BusCityData> boardingPoints;
        /**
         * The Java name differs from the JSON key tripDetailsDto, so JSON mapping depends on this
         * annotation.
         */
        @SerializedName("tripDetailsDto")
        public BusCityPointRequest.TripData tripDetails;
        @SerializedName("cancellationPolicies")
        public List<BusCancellationPolicy> cancellationPolicies;
        @SerializedName("isPartialCancellationAllowed")
        public Integer isPartialCancellationAllowed;
    }

    @Parcel
    public static class BusCityData {
        @SerializedName("address")
        public String address;
        @SerializedName("contactNumbers")
        public String contactNumbers;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("time")
        public long time;

        /**
         * Parceler rebuilds BusCityData through this constructor; address and contactNumbers are
         * assigned afterwards as fields.
         */
        @ParcelConstructor
        public BusCityData(String id, String name, long time) {
            this.id = id;
            this.name = name;
            this.time = time;
        }
    }
}
