/*
 * Gson target for a named value with its original form and a URL.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class NamedUrlValue {

    @SerializedName("name")
    public String name;

    @SerializedName("original_value")
    public String originalValue;

    @SerializedName("url")
    public String url;
}
