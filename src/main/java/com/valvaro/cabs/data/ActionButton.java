/*
 * Gson-mapped button with display text and an integer action type, also Java-serializable.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionButton implements Serializable{

    @SerializedName("text")
    public String text;
    @SerializedName("actionType")
    public int actionType;
}
