/*
 * One cancellation reason that Gson maps from JSON. isChecked has no JSON key annotation, unlike
 * the other fields, and it travels through a Parcel as 1 or 0.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CancelReason {

    @SerializedName("display_text")
    public String displayText;
    @SerializedName("action_type")
    public int actionType;
    @SerializedName("action_data")
    public ReasonOption actionData;
    @SerializedName("partner_reason")
    public String partnerReason;
    @SerializedName("reason_id")
    public int reason_id;

    public boolean isChecked;
}
