/*
 * Call-to-action on a banner: the button text and the deeplink opened on a tap, mapped from JSON
 * keys by Gson.
 */
package com.zalreto.view.genericnudgebanners;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CTA {

    @SerializedName("display")
    public String display;

    @SerializedName("deeplink")
    public String deeplink;
}
