/*
 * Request body for the OTP step: the Aadhaar number, the OTP the user entered, and reqRefNo, a key
 * also present in ValvaroCashUpgradeVerifyAadharResponse.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValvaroCashUpgradeVerifyOtpRequest implements Serializable {

    @SerializedName("aadhaarNo")
    public String aadhaarNo;

    /**
     * Held as a String, so an OTP with leading zeros, such as 012345, keeps them.
     */
    @SerializedName("otp")
    public String otp;

    @SerializedName("reqRefNo")
    public String reqRefNo;

    @Override
    public String toString() {
        return "ValvaroCashUpgradeVerifyOtpRequest{" +
                "aadhaarNo='" + aadhaarNo + '\'' +
                ", otp='" + otp + '\'' +
                ", reqRefNo='" + reqRefNo + '\'' +
                '}';
    }
}
