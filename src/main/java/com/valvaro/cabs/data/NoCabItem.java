/*
 * Entry whose type value is "no_cab"; its data holds a single message string read from JSON.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoCabItem extends CabBase {

    public static final String TYPE_NO_CAB = "no_cab";

    @SerializedName("data")
    public NoCabData data;

    public static class NoCabData implements Serializable {

        @SerializedName("message")
        public String message;
    }

}
