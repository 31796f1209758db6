/*
 * Commentary record that Gson parses, with keys such as clr_code mapped to Java names. It adds six
 * fields to those inherited from CricketItem.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CricketCommentary extends CricketItem {
    @SerializedName("comment")
    public String comment;
    @SerializedName("clr_code")
    public int colourCode;
    /**
     * A String here, unlike the int ids in the other models, so it is parcelled with writeString.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public int type;
    @SerializedName("overs")
    public String overs;
    @SerializedName("runs")
    public String runs;

}
