/*
 * One banner's display data as parsed from JSON, plus a local isTracked flag that the adapter sets
 * after reporting the banner as shown and that parcelling keeps.
 */
package com.zalreto.view.genericnudgebanners;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class NudgeBannerItemModel {

    @SerializedName("title")
    public String title;

    @SerializedName("sub_title")
    public String subTitle;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("type")
    public int bannerType;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("cta")
    public CTA cta;

    public boolean isTracked;
}
