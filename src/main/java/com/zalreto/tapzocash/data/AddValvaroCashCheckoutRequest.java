/*
 * Request body for a Valvaro cash checkout. It uses the same JSON keys as AddMoneyCheckoutRequest
 * but has no subscribedUser field. The constructor builds the cart list, promotion and chat info
 * up front, so callers fill them in directly.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Checkout request for adding Valvaro cash.
 */
public class AddValvaroCashCheckoutRequest implements Serializable {

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("orderSource")
    public String orderSource;

    @SerializedName("chatInfo")
    public ChatInfoEntry chatInfo;

    @SerializedName("promotion")
    public PromotionEntry promotion;

    @SerializedName("cartLineItems")
    public List<CartLineEntry> cartLineItems;

    public AddValvaroCashCheckoutRequest() {
        cartLineItems = new ArrayList<>();
        promotion = new PromotionEntry();
        chatInfo = new ChatInfoEntry();
    }

    public static class ChatInfoEntry implements Serializable {

        @SerializedName("companyId")
        public int companyId;
    }

    public static class PromotionEntry implements Serializable {

        @SerializedName("couponCode")
        public String couponCode;

        /**
         * As a primitive, this flag can never be null, so Gson always writes it, as false when it
         * is not set. The boxed flag in AddMoneyCheckoutRequest is different: Gson leaves it out
         * by default while it is null.
         */
        @SerializedName("partnerCoupon")
        public boolean partnerCoupon;
    }

    public static class CartLineEntry implements Serializable {

        @SerializedName("quantity")
        public int quantity;

        @SerializedName("price")
        public int price;
    }

}
