/*
 * Holds one bus listing response as Gson maps it from JSON, together with its nested sort, paging
 * and operator summary types. The @Parcel annotations pair each class with a $$Parcelable wrapper,
 * and those wrappers read and write these public fields directly. Adding, removing or retyping a
 * field therefore also means updating the matching read and write helpers.
 */
package com.valvaro.bus.mvp.model.listing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusListingModel {

    @SerializedName("offset")
    public String offset;

    /**
     * The JSON key errMsg maps to errorMsg.
     */
    @SerializedName("errMsg")
    public String errorMsg;

    @SerializedName("errFlag")
    public boolean errorFlag;

    @SerializedName("pageMetaData")
    public PageMetaData pageMetaData;

    /**
     * The JSON key rtcMetaData maps to rtcMetaDataList.
     */
    @SerializedName("rtcMetaData")
    public List<RtcMetaData> rtcMetaDataList;

    @SerializedName("data")
    public List<BusListingData> data;

    @SerializedName("sortBy")
    public SortBy sortBy;


    @Parcel
    public static class SortBy {

        @SerializedName("type")
        public String type;

        @SerializedName("order")
        public String order;

    }

    @Parcel
    public static class PageMetaData {
        @SerializedName("offset")
        public int offset;

        @SerializedName("size")
        public int size;

        @SerializedName("totalPages")
        public int totalPages;

        @SerializedName("totalElements")
        public int totalElements;

        /**
         * The JSON key seatLayoutFlavour maps to the field seatLayoutVersion.
         */
        @SerializedName("seatLayoutFlavour")
        public String seatLayoutVersion;
    }

    @Parcel
    public static class RtcMetaData {

        @SerializedName("buses")
        public int buses;

        @SerializedName("minPrice")
        public double minPrice;

        @SerializedName("operatorId")
        public String operatorId;

        @SerializedName("operatorName")
        public String operatorName;

        @SerializedName("seats")
        public int seats;

        /**
         * The JSON key operatorLogo maps to logoUrl.
         */
        @SerializedName("operatorLogo")
        public String logoUrl;
    }
}
