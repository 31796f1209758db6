/*
 * Holds list metadata that Gson maps from JSON: a total count and two card positions. All three
 * are nullable Integers, so a key the JSON does not contain leaves its field null.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Meta {
    @SerializedName("user_preference_store_pos")
    public Integer storeCardPosition;

    @SerializedName("user_preference_cat_pos")
    public Integer categoryCardPosition;

    @SerializedName("total_count")
    @Expose
    public Integer totalCount;
}
