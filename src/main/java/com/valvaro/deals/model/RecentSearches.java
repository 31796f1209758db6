package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

/**
 * Class for storing a list of recent searches
 */
public class RecentSearches {

    /**
     * LinkedHashMap keeps insertion order, so searches come back in the order they were stored.
     */
    @SerializedName("recentSearchMap")
    public LinkedHashMap<String, DisplayText> recentSearchMap;
}
