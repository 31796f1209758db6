/*
 * Holds the list of states parsed by Gson along with two int display settings; it and its nested
 * StateData are marked for Parceler so they can pass through a Parcel.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class State {

    @SerializedName("states")
    public List<StateData> data;

    @SerializedName("state_display")
    public int stateDisplay;


    @SerializedName("lang_display")
    public int langDisplay;

    public List<StateData> getData() {
        return data;
    }

    @Parcel
    public static class StateData {

        @SerializedName("name")
        public String stateName;


        @SerializedName("id")
        public int stateId;

        @SerializedName("is_default")
        public int stateIsSelected;
    }

}
