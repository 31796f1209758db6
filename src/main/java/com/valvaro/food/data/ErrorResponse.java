/*
 * Gson-mapped error payload: a flag saying an error occurred, plus its message text.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName(value = "errorFlag")
    public boolean errorFlag;
    @SerializedName(value = "errorMessage")
    public String errorMessage;
}
