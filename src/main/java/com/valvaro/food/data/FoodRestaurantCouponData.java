/*
 * Holds a coupon's display text, an integer active flag and its code, which Gson reads from the
 * keys title, subtitle, isActive and couponCode.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FoodRestaurantCouponData {
    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("isActive")
    public int isActive;

    @SerializedName("couponCode")
    public String couponCode;


    /**
     * Used by the parcel reader, which sets each field after construction.
     */
    public FoodRestaurantCouponData() { }

    public FoodRestaurantCouponData(String title, String subtitle, int isActive, String couponCode) {
        this.title = title;
        this.subtitle = subtitle;
        this.isActive = isActive;
        this.couponCode = couponCode;
    }
}
