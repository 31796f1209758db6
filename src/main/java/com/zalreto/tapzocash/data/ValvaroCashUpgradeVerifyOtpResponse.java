/*
 * Result of OTP verification: a success flag, a message and an error header, all read by Gson.
 * Unlike the Aadhaar response, it is only Serializable, not Parcelable. A missing success key
 * reads as false.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValvaroCashUpgradeVerifyOtpResponse implements Serializable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("msg")
    public String msg;

    @SerializedName("errorHeader")
    public String errorHeader;

    @Override
    public String toString() {
        return "ValvaroCashUpgradeVerifyOtpResponse{" +
                "isSuccess=" + success +
                ", msg='" + msg + '\'' +
                ", errorHeader='" + errorHeader + '\'' +
                '}';
    }
}
