/*
 * Entry whose type constant is declared here; its data holds a message and an image URL, both read
 * from JSON.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoOlaUberItem extends CabBase {

    public static final String TYPE_NO_OLA_UBER = "no_ola_uber";

    @SerializedName("data")
    public NoOlaUberData data;

    public static class NoOlaUberData implements Serializable {

        @SerializedName("message")
        public String message;

        @SerializedName("image_url")
        public String imageUrl;
    }


}
