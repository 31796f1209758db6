/*
 * Serializable traveller name read by Gson and nested in BookingSummary under the utp key.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravellerName implements Serializable {

    @SerializedName("fName")
    public String firstName;

    @SerializedName("id")
    public String id;

    @SerializedName("lName")
    public String lastName;

    /**
     * Here title is a boxed Integer rather than a String, and it is null when absent.
     */
    @SerializedName("title")
    public Integer title;

}
