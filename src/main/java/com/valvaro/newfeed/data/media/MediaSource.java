/*
 * Media origin filled by Gson from the icon, subscriber, name and location keys; @Parcel lets
 * MediaSource$$Parcelable parcel its four strings.
 */
package com.valvaro.newfeed.data.media;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MediaSource {


    @SerializedName("icon")
    public String imgIconUri;

    @SerializedName("subscriber")
    public String subscriber;

    @SerializedName("name")
    public String name;

    @SerializedName("location")
    public String location;

}
