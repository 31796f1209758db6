/*
 * Gson model of an order request, sent as one JSON object. It carries the order and payment types,
 * the cart lines (reusing CartItem), the user's address, extra charges, a coupon and a chat
 * session. The seller block repeats the cart seller's fields and adds coordinates. Each nested
 * type is a plain field holder with no behaviour, and nothing here checks the values or works out
 * totals.
 */
package com.zalreto.network.food;

import com.zalreto.data.AddressBook;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest {

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("paymentTypeSelected")
    public String paymentTypeSelected;

    /**
     * Each element uses the same shape as a cart line, so a list taken from the cart can be put
     * here as is.
     */
    @SerializedName("cartLineItems")
    public List<CartItem> cartLineItems;

    @SerializedName("userAddress")
    public AddressBook.Address2 userAddress;

    @SerializedName("addonCharges")
    public AddonCharges addonCharges;

    @SerializedName("orderSource")
    public String orderSource;

    /**
     * A primitive, so an unset discount is sent as 0 rather than left out.
     */
    @SerializedName("couponsDiscount")
    public double couponsDiscount;

    @SerializedName("externalOrderId")
    public String externalOrderId;

    @SerializedName("chatInfo")
    public ChatInfo chatInfo;

    @SerializedName("promotion")
    public Promotion promotion;

    @SerializedName("seller")
    public OrderSeller seller;


    /**
     * The delivery and tax totals are strings, so they are sent exactly as set and no arithmetic
     * is done on them here.
     */
    public class AddonCharges {

        @SerializedName("totalDeliveryCharges")
        public String totalDeliveryCharges;

        @SerializedName("taxes")
        public Taxes taxes;

        public class Taxes {

            @SerializedName("totalTax")
            public String totalTax;
        }

    }

    public class Promotion {

        @SerializedName("couponCode")
        public String couponCode;
    }

    public class ChatInfo {

        /**
         * The ids are doubles, so a whole-number id set here is written as a JSON number with a
         * fractional part.
         */
        @SerializedName("agentId")
        public double agentId;

        @SerializedName("channelId")
        public double channelId;

        @SerializedName("companyId")
        public double companyId;

        @SerializedName("chatSessionId")
        public String chatSessionId;

    }

    public class OrderSeller {

        /**
         * Boxed Doubles, unlike the primitive pincode below, so a missing coordinate stays null
         * instead of becoming 0.
         */
        @SerializedName("latitude")
        public Double latitude;

        @SerializedName("longitude")
        public Double longitude;

        @SerializedName("sellerName")
        public String sellerName;

        @SerializedName("address")
        public String address;

        @SerializedName("city")
        public String city;

        @SerializedName("state")
        public String state;

        @SerializedName("pincode")
        public double pincode;

        @SerializedName("phoneNo")
        public String phoneNo;
    }
}
