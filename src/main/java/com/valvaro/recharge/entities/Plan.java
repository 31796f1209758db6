/*
 * Plan record read from JSON by Gson using snake_case keys such as product_id and cart_text, and
 * marked @Parcel so Plan$$Parcelable can carry it.
 */
package com.valvaro.recharge.entities;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Plan {

    @SerializedName("cart_text")
    public String cartText;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("description")
    public String description;

    @SerializedName("validity")
    public String validity;

    @SerializedName("title")
    public String title;

    @SerializedName("value")
    public long value;

    @SerializedName("recharge_type")
    public String rechargeType;

}
