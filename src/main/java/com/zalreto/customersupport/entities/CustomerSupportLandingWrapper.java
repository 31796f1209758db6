/*
 * Holds transaction details, help topics and a category name. Gson maps them from JSON through the
 * @SerializedName keys, and the matching $$Parcelable classes carry them through a Parcel.
 */
package com.zalreto.customersupport.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CustomerSupportLandingWrapper {

    @Parcel
    public static class Topics {

        @SerializedName("id")
        public String id;
        /**
         * The JSON key "question" fills title, so the Java name and the JSON name differ.
         */
        @SerializedName("question")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("defaultImage")
        public String defaultImage;


    }

    @SerializedName("transactionDetails")
    public List<CustomerSupportOrdersData.LiteOrderDetail> transactionDetails = new ArrayList<>();

    @SerializedName("topics")
    public List<Topics> topics = new ArrayList<>();

    @SerializedName("categoryName")
    public String categoryName;
}
