/*
 * Holds a Gson-mapped API status: numeric code from "status" and text from "msg".
 */
package com.valvaro.core_payments.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiStatusResponse implements Serializable {

    @SerializedName("status")
    public int statusCode;

    @SerializedName("msg")
    public String message;

}
