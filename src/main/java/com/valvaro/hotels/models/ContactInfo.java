/*
 * Serializable email and mobile pair read by Gson, with the mob key mapped to mobile.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    @SerializedName("email")
    public String email;

    @SerializedName("mob")
    public String mobile;

}
