/*
 * Groups the recent, current and popular search results with the current query string; Gson fills
 * it from the annotated keys and Parceler makes it parcelable.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SearchPageModel
{
    @SerializedName("recentSearchResult")
    public SearchResponseModel recentSearchResult;

    @SerializedName("searchResult")
    public SearchResponseModel searchResult;

    @SerializedName("popularSearchResult")
    public SearchResponseModel popularSearchResult;

    @SerializedName("currentSearchString")
    public String currentSearchString;
}
