/*
 * Holds the data of a conversion box: live price texts, purity, currency and quantity symbols, and
 * two ValueHolder objects for amount and quantity. Gson fills the fields from the snake_case JSON
 * keys named in @SerializedName. @Parcel marks the class for Parceler, whose wrapper classes carry
 * it through Android Parcels.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Bullion Model class to hold data regarding Conversion Box Data
 *
 */
@Parcel
public class BullionConversionBoxModel {
    @SerializedName("live_price")
    public String livePrice;

    @SerializedName("live_price_info_title")
    public String livePriceInfoTitle;

    @SerializedName("purity_type")
    public String purityType;

    @SerializedName("live_price_rate")
    public String livePriceRate;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    @SerializedName("item_quantity_unit")
    public String itemQuantityUnit;

    @SerializedName("amount_holder")
    public ValueHolder amountHolder;

    @SerializedName("live_price_info")
    public String livePriceInfo;

    @SerializedName("live_price_title")
    public String livePriceTitle;

    @SerializedName("quantity_symbol")
    public String quantitySymbol;

    @SerializedName("quantity_holder")
    public ValueHolder quantityHolder;

    @Parcel
    public static class ValueHolder {
        @SerializedName("max_text")
        public String maxText;
        @SerializedName("hint_text")
        public String hintText;
        @SerializedName("min")
        public float min;
        @SerializedName("max")
        public float max;
        @SerializedName("min_text")
        public String minText;
        /**
         * Every newly constructed holder starts with a precision of 2. A holder read from a parcel
         * gets the written value instead.
         */
        @SerializedName("precision")
        public int precision = 2;
        @SerializedName("tags")
        public ArrayList<String> tags;
    }
}
