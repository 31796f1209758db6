/*
 * Gson-mapped text entry with subtitle, link and a count kept as a string; subText comes from
 * sub_text.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class for searches list
 */
public class DisplayText {

    @SerializedName("text")
    public String text;

    @SerializedName("sub_text")
    public String subText;

    @SerializedName("url")
    public String url;

    @SerializedName("count")
    public String count;


}
