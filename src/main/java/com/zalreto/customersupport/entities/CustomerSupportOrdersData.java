/*
 * Holds a list of order details plus page metadata. Gson fills them through @SerializedName keys,
 * which map short JSON names onto readable field names, and the @Parcel types are carried through
 * a Parcel by the matching $$Parcelable classes.
 */
package com.zalreto.customersupport.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CustomerSupportOrdersData {

    @SerializedName("orders")
    public List<LiteOrderDetail> orderList;


    @SerializedName("pageMetaDataDTO")
    public PageMetaDataDTO pageMetaDataDTO; //This stores Pagination Info.

    @Parcel
    public static class PageMetaDataDTO {
        @SerializedName("totalElements")
        public int totalElements;
    }

    @Parcel
    public static class LiteOrderDetail {
        @SerializedName("type")
        public int orderType;
        @SerializedName("id")
        public long orderID;
        @SerializedName("dt")
        public long orderTimeStamp;
        @SerializedName("st")
        public int orderStatus;
        @SerializedName("ov")
        public double orderValue;
        @SerializedName("t1")
        public String orderAttribute;
        @SerializedName("ti")
        public String transactionId;
    }
}
