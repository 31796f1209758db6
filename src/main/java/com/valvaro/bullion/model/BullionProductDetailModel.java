/*
 * Describes a product detail response that Gson maps from JSON keys and Parceler can parcel. It
 * holds an image list, one set of specifications and a list of title/value detail entries. Each
 * nested class is also marked for Parceler so it can be parcelled on its own.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class BullionProductDetailModel {

    @Parcel
    public static class ProductDetail {

        @SerializedName("title")
        public String title;

        /**
         * The JSON key "value" fills description.
         */
        @SerializedName("value")
        public String description;

    }

    @Parcel
    public static class ProductSpecifications {

        @SerializedName("product_weight")
        public double productWeight;

        @SerializedName("currency_symbol")
        public String currencySymbol;

        @SerializedName("fpv_subtext")
        public String finalPayableValueSubtext;

        @SerializedName("min_quantity")
        public int minQuantity;

        @SerializedName("locker_balance")
        public double lockerBalance;

        @SerializedName("product_charge")
        public double productCharge;

        @SerializedName("product_charge_subtext")
        public String productChargeSubtext;

        @SerializedName("item_type")
        public String itemType;

        @SerializedName("quantity_symbol")
        public String quantitySymbol;

        @SerializedName("product_name")
        public String productName;

        @SerializedName("product_id")
        public String productId;

        @SerializedName("purity_type")
        public String purity;

        @SerializedName("max_quantity")
        public int maxQuantity;

        @SerializedName("product_vendor_subtext")
        public String productVendorSubtext;

        /**
         * Starts at -1. When Gson builds the object through its no-argument constructor and this
         * key is absent, the field keeps -1.
         */
        @SerializedName("currentQuantity")
        public int currentQuantity = -1;

    }

    @SerializedName("product_images")
    public ArrayList<String> productImages;

    @SerializedName("product_specifications")
    public ProductSpecifications productSpecifications;

    @SerializedName("product_details")
    public ArrayList<ProductDetail> productDetails;

}
