/*
 * Gson and Parceler model whose only content is an optional noPlans block; within that block the
 * JSON subtitle key is stored in the info field.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BlacklistedDataModel {
    @SerializedName("noplans")
    public NoPlans noPlans;

    @Parcel
    public static class NoPlans{
        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String info;
    }
}
