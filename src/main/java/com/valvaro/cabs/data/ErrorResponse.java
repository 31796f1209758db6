/*
 * Entry whose type value is "error", kept in TYPE_ERROR; its data carries a message and a
 * companies string, both read from JSON.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorResponse extends CabBase {

    public static final String TYPE_ERROR = "error";

    @SerializedName("data")
    public ErrorData data;

    public static class ErrorData implements Serializable {

        @SerializedName("companies")
        public String companies;

        @SerializedName("message")
        public String message;
    }
}
