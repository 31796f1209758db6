/*
 * Holds the cancellation policy list and a partial-cancellation flag, boxed as Integer so it can
 * be null; Gson fills both from JSON.
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusCancellationPolicyWrapper {

    @SerializedName("busCancellationPolicy")
    public List<BusCancellationPolicy> busCancellationPolicies;

    @SerializedName("isPartialCancellationAllowed")
    public Integer isPartialCancellationAllowed;
}
