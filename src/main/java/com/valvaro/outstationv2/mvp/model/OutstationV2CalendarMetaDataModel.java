/*
 * Holds four strings, a title and a CtaText for each of two tabs; every SerializedName equals its
 * field name, so Gson uses the same JSON keys.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2CalendarMetaDataModel {

    @SerializedName("tab1Title")
    public String tab1Title;

    @SerializedName("tab2Title")
    public String tab2Title;

    @SerializedName("tab1CtaText")
    public String tab1CtaText;

    @SerializedName("tab2CtaText")
    public String tab2CtaText;
}
