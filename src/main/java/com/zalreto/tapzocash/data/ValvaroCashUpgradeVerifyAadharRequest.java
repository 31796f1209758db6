/*
 * Request body with a single field, the Aadhaar number, which Gson sends under the aadhaarNo key.
 * toString includes the number.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValvaroCashUpgradeVerifyAadharRequest implements Serializable {

    @SerializedName("aadhaarNo")
    public String aadhaarNo;

    @Override
    public String toString() {
        return "ValvaroCashUpgradeVerifyAadharRequest{" +
                "aadhaarNo='" + aadhaarNo + '\'' +
                '}';
    }
}
