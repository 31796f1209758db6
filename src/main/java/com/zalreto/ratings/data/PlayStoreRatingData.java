/*
 * Pairs a dialogue type string with its Data, read by Gson from the keys dialog_type and data.
 */
package com.zalreto.ratings.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlayStoreRatingData
{

    @SerializedName("dialog_type")
    public String dialogueType;
    
    @SerializedName("data")
    public Data data;
    
}
