/*
 * Plain data holder that Gson fills from snake_case JSON keys and that is marked for Parceler.
 * Note that cancelReasons is filled from the JSON key static_reasons.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CancelCabResponse {

    @SerializedName("primary_cta_text")
    public String primaryCtaText;
    @SerializedName("cancel_type")
    public int cancelType;
    @SerializedName("custom_reason")
    public ReasonOption customReason;
    @SerializedName("title")
    public String title;
    @SerializedName("secondary_cta_text")
    public String secondaryCtaText;
    @SerializedName("static_reasons")
    public List<CancelReason> cancelReasons;

}
