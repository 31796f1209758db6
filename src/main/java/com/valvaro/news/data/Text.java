/*
 * Html text with alignment, read by Gson and parcelled field by field by Text$$Parcelable.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Text extends Html {

    @SerializedName("text")
    public String text;

    public boolean showViewFullArticle = false;

    @SerializedName("align")
    public int alignment;
}
