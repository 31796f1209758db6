/*
 * Holds the fields of a recharge request, each mapped to its JSON key by @SerializedName for Gson.
 * The class is Serializable, so the whole request can be passed as one object.
 */
package com.zalreto.activity.transactions.recharge.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeRequest implements Serializable {

    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("amount")
    public String amount;
    @SerializedName("circle")
    public String circle;
    @SerializedName("operator")
    public String operator;
    @SerializedName("category")
    public String category;
    /**
     * "prepaid" or "postpaid"; a form preset with it selects that connection type.
     */
    @SerializedName("recharge_type")
    public String rechargeType;
    /**
     * Defaults to -1 rather than 0. As a primitive int it can never be null.
     */
    @SerializedName("product_id")
    public int productId = -1;
    @SerializedName("circleId")
    public String circleId;
    @SerializedName("operatorId")
    public String operatorId;
    /**
     * The JSON key is spelled catrgoryId, unlike the field name, and changing it would change the
     * serialized form.
     */
    @SerializedName("catrgoryId")
    public String categoryId;
}
