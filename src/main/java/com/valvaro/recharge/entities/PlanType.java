/*
 * A named group of plans read from the JSON keys name and plans. The list, or its entries, may be
 * null.
 */
package com.valvaro.recharge.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PlanType {

    @SerializedName("name")
    public String planName;


    @SerializedName("plans")
    public List<Plan> planList;
}
