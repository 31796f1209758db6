/*
 * Request body for validating a top-up: the amount, a coupon code that may be left null, the
 * company id and whether the user is subscribed. Gson sends each field under its SerializedName
 * key.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddMoneyValidateRequest implements Serializable {

    @SerializedName("topupAmount")
    public int topupAmount;

    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("companyId")
    public int companyId;

    @SerializedName("subscribedUser")
    public boolean subscribedUser;

    @Override
    public String toString() {
        return "AddMoneyValidateRequest{" +
                "topupAmount=" + topupAmount +
                ", couponCode='" + couponCode + '\'' +
                ", companyId=" + companyId +
                '}';
    }
}
