/*
 * Top-level horoscope response that Gson fills from the horoscope, lucky_charm, credits and title
 * keys; @Parcel lets Parceler carry it, nested parts included, through a Parcel.
 */
package com.valvaro.horoscope.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import modularity.core.SunsignContent;

import org.parceler.Parcel;

@Parcel
public class HoroscopeData {
    @SerializedName("horoscope")
    public List<SunsignContent> sunsignContents;

    @SerializedName("lucky_charm")
    public LuckyCharm luckyCharm;

    @SerializedName("credits")
    public HoroscopeCredits credits;
    @SerializedName("title")
    public String title;
}
