/*
 * Gson target for a recommendation from a named source, with a picture, a description and an acted
 * flag.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class describing a Recommendation from the server
 */
public class Recommendation {

    @SerializedName("id") public Integer id;
    @SerializedName("source_name") public String sourceName;
    @SerializedName("pic") public String pic;
    @SerializedName("description") public String description;
    @SerializedName("acted") public Boolean acted;
    /**
     * With no annotation, Gson maps this field under its own name; it starts false when that key
     * is absent.
     */
    public Boolean selected = false;
}
