/*
 * Holds the list of search entries that Gson fills from "searchResult"; Parceler makes it
 * parcelable.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class SearchResponseModel
{
    @SerializedName("searchResult")
    public ArrayList<SearchModel> searchResult;
}
