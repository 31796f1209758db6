/*
 * Holds four display strings for one order-review row. The description field maps to the JSON key
 * "desc".
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BullionOrderReviewChildItemModel {
    @SerializedName("subtext")
    public String subtext;

    @SerializedName("desc")
    public String description;

    @SerializedName("value")
    public String value;

    @SerializedName("title")
    public String title;
}
