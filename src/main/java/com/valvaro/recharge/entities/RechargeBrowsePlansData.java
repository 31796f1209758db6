/*
 * Maps snake_case JSON keys to a browse-plans page's note text, title and plan-type list; Parceler
 * makes it parcelable.
 */
package com.valvaro.recharge.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RechargeBrowsePlansData {

    @SerializedName("note_text")
    public String noteText;

    @SerializedName("page_title")
    public String pageTitle;

    @SerializedName("plan_types")
    public List<PlanType> planTypes;

}
