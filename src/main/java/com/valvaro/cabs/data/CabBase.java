/*
 * Base model holding the JSON type string that subclasses such as Offer inherit.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class CabBase {

    @SerializedName("type")
    public String type;
}
