/*
 * Gson target for an error body: the msg text plus isErr, which is boxed so it can be null.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("msg")
    public String message;

    @SerializedName("isErr")
    public Integer isError;

}
