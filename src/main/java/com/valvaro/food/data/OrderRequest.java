/*
 * Describes a food order for Gson serialization: order type, chat info, address, company and
 * locality ids, delivery amounts, one additional charge and a tree of cart line items. Each line
 * item names a seller, quantity, price and its chosen addons and variants, and can nest further
 * line items through its own cartLineItems list. Lists start empty rather than null, so callers
 * can add to them at once.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderRequest {
    /**
     * Defaults to FOOD on every new instance, including those built by the four-argument
     * constructor.
     */
    @SerializedName("orderType")
    public String orderType = "FOOD";
    @SerializedName("chatInfo")
    public ChatInfo chatInfo;
    @SerializedName("cartLineItems")
    public List<CartLineItem> cartLineItems = new ArrayList<>();
    @SerializedName("addressId")
    public long addressId;
    @SerializedName("companyId")

    public String companyId;
    /**
     * Only the annotation value fixes the JSON key, so the field name can change without changing
     * the payload.
     */
    @SerializedName("externaLocalityId")
    public String localityId;

    @SerializedName("minDeliveryAmount")
    public String minDeliveryAmount;
    @SerializedName("deliveryCostAmount")
    public String deliveryCostAmount;
    @SerializedName("additionalCharges")
    public AdditionalCharge additionalCharges;

    public OrderRequest() {
    }

    /**
     * Fills only the company, locality and delivery fields; chatInfo, addressId and
     * additionalCharges stay null or 0 until assigned.
     */
    public OrderRequest(String companyId, String localityId, String minDeliveryAmount, String deliveryCostAmount) {
        this.companyId = companyId;
        this.localityId = localityId;
        this.minDeliveryAmount = minDeliveryAmount;
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public static class ChatInfo {
        public ChatInfo() {
        }

        public ChatInfo(String companyId) {
            this.companyId = companyId;
        }

        @SerializedName("companyId")
        public String companyId;
    }

    public static class CartLineItem {
        @SerializedName("isCombo")
        public int isCombo;
        @SerializedName("externalItemId")
        public String externalItemId;

        /**
         * Sets price, description, external id and combo flag; seller stays null and quantity
         * stays 1 until changed.
         */
        public CartLineItem(double price, String itemDescription, String externalItemId, int isCombo) {
            this.price = price;
            this.itemDescription = itemDescription;
            this.externalItemId = externalItemId;
            this.isCombo = isCombo;
        }

        @SerializedName("seller")
        public Seller seller;
        @SerializedName("itemDescription")
        public String itemDescription;
        /**
         * Defaults to 1, so a line item built without setting quantity counts as a single unit.
         */
        @SerializedName("quantity")
        public int quantity = 1;
        @SerializedName("price")
        public double price;
        @SerializedName("addons")
        public List<CartLineItemOption> addons = new ArrayList<>();
        @SerializedName("variants")
        public List<CartLineItemOption> variants = new ArrayList<>();
        /**
         * Child line items, letting one line hold nested items; note the JSON key is spelled
         * cartlinesItems, unlike the field name.
         */
        @SerializedName("cartlinesItems")
        public List<CartLineItem> cartLineItems = new ArrayList<>();

        public static class Seller {
            @SerializedName("sellerName")
            public String sellerName;
            @SerializedName("address")
            public String address;
            @SerializedName("latitude")
            public String latitude;
            @SerializedName("longitude")
            public String longitude;
            @SerializedName("storeId")
            public String storeId;

            public Seller() {
            }

            // The first argument is not used; the seller name comes from the second one.
            public Seller(String sellerName, String sellerName1, String address, String latitude, String longitude, String storeId) {
                this.sellerName = sellerName1;
                this.address = address;
                this.latitude = latitude;
                this.longitude = longitude;
                this.storeId = storeId;
            }
        }

        public static class CartLineItemOption {
            @SerializedName("customizationProductId")
            public String customizationProductId;
            @SerializedName("groupId")
            public String groupId;
            /**
             * The price is a String here, unlike the double price of CartLineItem.
             */
            @SerializedName("price")
            public String price;

            public CartLineItemOption() {
            }

            public CartLineItemOption(String customizationProductId, String groupId, String price) {
                this.customizationProductId = customizationProductId;
                this.groupId = groupId;
                this.price = price;
            }
        }
    }

    public static class AdditionalCharge {
        @SerializedName("chargeId")
        public String chargeId;
        @SerializedName("chargeName")
        public String chargeName;
        @SerializedName("chargeType")
        public String chargeType;
        @SerializedName("chargeValue")
        public String chargeValue;
        /**
         * The active flag is an int, while the other charge fields are Strings.
         */
        @SerializedName("chargeIsActive")
        public int chargeIsActive;
        @SerializedName("applicableOn")
        public String applicableOn;

        public AdditionalCharge(String chargeId, String chargeName, String chargeType, String chargeValue, int chargeIsActive, String applicableOn) {
            this.chargeId = chargeId;
            this.chargeName = chargeName;
            this.chargeType = chargeType;
            this.chargeValue = chargeValue;
            this.chargeIsActive = chargeIsActive;
            this.applicableOn = applicableOn;
        }
    }
}
