package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Box for retrieved html value from server
 */
public class HtmlContent {

    /**
     * Raw markup as received; this class does no escaping.
     */
    @SerializedName("html")
    public String html;

}
