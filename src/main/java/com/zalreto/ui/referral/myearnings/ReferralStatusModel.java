/*
 * Holds one referral status response, mapped by Gson from JSON keys such as pri_text and sec_text;
 * status values 1 to 4 choose the icon shown.
 */
package com.zalreto.ui.referral.myearnings;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReferralStatusModel {
    @SerializedName("cta")
    public String cta;

    @SerializedName("pri_text")
    public String primaryText;

    @SerializedName("cta_message")
    public String ctaMessage;

    @SerializedName("status")
    public int status;

    @SerializedName("sec_text")
    public String secondaryText;

}
