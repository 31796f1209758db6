/*
 * Holds the credits block of a horoscope response; Gson fills it from the image_url, deeplink and
 * text keys, and Parceler makes it parcelable.
 */
package com.valvaro.horoscope.data;

import com.google.gson.annotations.SerializedName;

import modularity.core.ContentMarker;

import org.parceler.Parcel;

@Parcel
public class HoroscopeCredits implements ContentMarker {
    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("text")
    public String text;
}
