/*
 * Plain data classes that Gson fills from a paged JSON list of orders, each with an amount,
 * status, payment mode data and name-value attributes. The @Parcel classes are also copied field
 * by field by the matching Parcelable wrappers, which read and write these public fields directly.
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UserTransactionDetail {

    @SerializedName("orders")
    public List<Order> orders;
    @SerializedName("pageMetaDataDTO")
    public PageMetaDataDTO pageMetaDataDTO;

    @Parcel
    public static class Order {
        @SerializedName("orderType")
        public String orderType;
        @SerializedName("amount")
        public double amount;
        @SerializedName("isRefunded")
        public int isRefunded;
        @SerializedName("orderStatus")
        public String orderStatus;
        /**
         * The JSON key is plural, but it maps to a single PaymentMode object whose data list holds
         * the entries.
         */
        @SerializedName("paymentModes")
        public PaymentMode paymentMode;
        /**
         * Filled from the JSON key orderDate as a long number.
         */
        @SerializedName("orderDate")
        public long orderTimeStamp;
        @SerializedName("orderAttributes")
        public List<OrderAttribute> orderAttributes;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("transactionId")
        public String transactionId;
    }

    @Parcel
    public static class PaymentMode {
        @SerializedName("data")
        public List<HashMap<String, Object>> dataList;
    }

    @Parcel
    public static class OrderAttribute {
        /**
         * Filled from the JSON key attributeValueName, not attributeName.
         */
        @SerializedName("attributeValueName")
        public String attributeName;
        @SerializedName("attributeValue")
        public String attributeValue;
    }

    @Parcel
    public static class PageMetaDataDTO {
        @SerializedName("number")
        public int number;
        @SerializedName("size")
        public int size;
        @SerializedName("totalPages")
        public int totalPages;
        @SerializedName("totalElements")
        public int totalElements;

    }
}
