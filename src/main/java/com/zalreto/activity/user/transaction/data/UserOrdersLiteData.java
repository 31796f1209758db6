/*
 * Models a page of user orders as parsed from JSON by Gson, with short JSON keys mapped onto
 * readable fields through SerializedName. The Parcel markers let Parceler pass these objects
 * through Android Parcels using the matching wrapper classes.
 */
package com.zalreto.activity.user.transaction.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UserOrdersLiteData {

    @SerializedName("orders")
    public List<UserOrderData> data;

    @SerializedName("pageMetaDataDTO")
    public PageMetaDataDTO pageMetaData;


    @Parcel
    public static class UserOrderData {

        @SerializedName("id")
        public long orderId;

        @SerializedName("ov")
        public double orderValue;

        @SerializedName("ovs")
        public String orderValueString;

        @SerializedName("dt")
        public long date;

        @SerializedName("type")
        public int orderType;

        @SerializedName("subcategory")
        public int subCategory;

        @SerializedName("st")
        public int orderState;

        @SerializedName("t1")
        public String mainHeaderText;

        /**
         * Both footer flags default to false; they have no JSON key mapping of their own but are
         * still written to and read from Parcels by the wrappers.
         */
        public boolean isFooter = false;

        public boolean isFooterProgress = false;
    }

    @Parcel
    public static class PageMetaDataDTO {

        /**
         * Filled from the JSON key totalElements, and carried as the first of three ints in the
         * Parcel layout.
         */
        @SerializedName("totalElements")
        public int count;

        @SerializedName("totalPages")
        public int totalPages;

        @SerializedName("size")
        public int pageSize;
    }

}
