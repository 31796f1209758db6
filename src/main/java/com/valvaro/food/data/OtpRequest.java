/*
 * Request body carrying a single one-time password under the JSON key otp.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {
    @SerializedName("otp")
    public String otp;

    public OtpRequest(String otp) {
        this.otp = otp;
    }
}
