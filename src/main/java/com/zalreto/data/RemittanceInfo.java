/*
 * Holds one reference string read from the remittance_reference JSON key.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class RemittanceInfo {

    @SerializedName("remittance_reference")
    public String remittanceReference;
}
