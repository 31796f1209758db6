/*
 * Pairs a primary and a secondary ActionButton, read from the JSON keys primary and secondary;
 * either stays null when absent.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionPair implements Serializable {

    @SerializedName("primary")
    public com.valvaro.cabs.data.ActionButton primary;
    @SerializedName("secondary")
    public com.valvaro.cabs.data.ActionButton secondary;
}
