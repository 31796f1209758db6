/*
 * Verification request payload: Gson maps token and verification_type by name, while requestId and
 * deviceId keep their Java field names.
 */
package com.valvaro.onboarding.onboarding;

import com.google.gson.annotations.SerializedName;

public class VerificationRequestData {
    @SerializedName("token")
    public String token;

    @SerializedName("verification_type")
    public int verificationType;

    public String requestId;

    public String deviceId;
}
