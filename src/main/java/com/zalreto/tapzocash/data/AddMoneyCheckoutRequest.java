/*
 * Request body for an add-money checkout, which Gson writes out under the keys named in each
 * SerializedName annotation. The constructor creates the cart list and both nested objects before
 * any caller sees the instance. Callers can then set chatInfo.companyId or promotion.couponCode,
 * or add CartLineItem entries, with no null checks. The nested classes hold the company id, each
 * cart line's quantity and price, and the coupon details.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddMoneyCheckoutRequest implements Serializable {

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("orderSource")
    public String orderSource;

    @SerializedName("chatInfo")
    public ChatInfo chatInfo;

    @SerializedName("cartLineItems")
    public List<CartLineItem> cartLineItems;

    @SerializedName("promotion")
    public PromotionDetails promotion;

    @SerializedName("subscribedUser")
    public boolean subscribedUser;

    /**
     * Because these objects are created here, the three keys go out as an empty list or objects
     * rather than being left out, unless a caller sets them back to null.
     */
    public AddMoneyCheckoutRequest() {
        cartLineItems = new ArrayList<>();
        promotion = new PromotionDetails();
        chatInfo = new ChatInfo();
    }

    public static class ChatInfo implements Serializable {
        @SerializedName("companyId")
        public int companyId;
    }

    public static class CartLineItem implements Serializable {
        @SerializedName("quantity")
        public int quantity;

        @SerializedName("price")
        public int price;
    }

    public static class PromotionDetails implements Serializable {
        @SerializedName("couponCode")
        public String couponCode;

        /**
         * A boxed Boolean, so it can stay null, unlike the primitive in
         * AddValvaroCashCheckoutRequest.
         */
        @SerializedName("partnerCoupon")
        public Boolean partnerCoupon;
    }
}
