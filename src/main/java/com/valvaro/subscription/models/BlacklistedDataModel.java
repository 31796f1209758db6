package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class BlacklistedDataModel {
    @SerializedName("noplans")
    public NoPlans noPlans;

    @Parcel(parcelsIndex = false)
    public static class NoPlans{
        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String info;
    }
}
