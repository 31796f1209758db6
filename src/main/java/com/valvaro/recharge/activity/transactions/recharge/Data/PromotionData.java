/*
 * Gson model of one promotion, made Serializable so it can be passed as one object.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionData implements Serializable {
    /**
     * Integer and Boolean are boxed, so they stay null when the JSON omits them. This lets callers
     * tell an absent value from 0 or false.
     */
    @SerializedName("promotionAmount")
    public Integer promotionAmount;
    @SerializedName("signupIncentive")
    public Boolean signupIncentive;
    @SerializedName("helpText")
    public String helpText;
    @SerializedName("minimumOrderValue")
    public Integer minimumOrderValue;
    @SerializedName("imageUrl")
    public String imageUrl;
}
