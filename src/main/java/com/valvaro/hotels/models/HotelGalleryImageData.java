/*
 * Image record whose JSON keys caption, tUrl and gUrl map through Gson to text, thumbnailUrl and
 * galleryUrl.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelGalleryImageData {
    @SerializedName("url")
    public String url;

    @SerializedName("caption")
    public String text;

    @SerializedName("tUrl")
    public String thumbnailUrl;

    @SerializedName("gUrl")
    public String galleryUrl;
}
