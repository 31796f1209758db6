/*
 * Holds the list of CricketScore cards that Gson reads from the JSON "data" key.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import modularity.core.CricketScore;

import org.parceler.Parcel;

@Parcel
public class CricketMatchCards extends CricketData {
    @SerializedName("data")
    public List<CricketScore> matchCards;
}
