/*
 * Order body serialized to JSON: order type and source, subcategory, an optional subsidiary, chat
 * info, a list of attributes and a promotion. Each attribute pairs a definition, made of an id and
 * a name, with a string value. The promotion carries the coupon code and class, a partner flag and
 * an optional auto-apply block naming a cabs category and type.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest {

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("orderSource")
    public String orderSource;

    /**
     * subCategory is a primitive int, so it is always written, as 0 when unset, while subsidiary
     * is an Integer whose null value Gson leaves out under its default settings.
     */
    @SerializedName("subCategory")
    public int subCategory;

    @SerializedName("subsidiary")
    public Integer subsidiary;

    @SerializedName("chatInfo")
    public ChatInfo chatInfo;

    @SerializedName("orderAttributes")
    public List<OrderAttribute> orderAttributes;

    @SerializedName("promotion")
    public Promotion promotion;

    public static class ChatInfo {

        @SerializedName("companyId")
        public int companyId;
    }

    public static class OrderAttribute {

        @SerializedName("orderAttributeDefinition")
        public OrderAttributeDefinition orderAttributeDefinition;

        @SerializedName("attributeValue")
        public String attributeValue;

        public static class OrderAttributeDefinition {

            @SerializedName("attributeId")
            public String attributeId;

            @SerializedName("attributeName")
            public String attributeName;
        }
    }

    public static class Promotion {

        @SerializedName("couponCode")
        public String couponCode;

        @SerializedName("couponClass")
        public String couponClass;

        @SerializedName("partnerCoupon")
        public boolean partnerCoupon;

        @SerializedName("autoApplyCoupon")
        public AutoApplyCoupon autoApplyCoupon;

        public static class AutoApplyCoupon {

            @SerializedName("cabsCategory")
            public String cabsCategory;

            @SerializedName("cabsType")
            public String cabsType;
        }
    }
}
