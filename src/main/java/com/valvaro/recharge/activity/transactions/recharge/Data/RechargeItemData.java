/*
 * Gson model of one recharge plan for an operator and circle. Amount, talktime, validity and
 * description are strings, alongside the product id and the item's list position under
 * positionOfItem.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class RechargeItemData {
    @SerializedName("operatorId")
    public int operatorId;
    @SerializedName("circleId")
    public int circleId;
    @SerializedName("operatorName")
    public String operatorName;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("productId")
    public int productId;
    @SerializedName("rechargeAmount")
    public String rechargeAmount;
    @SerializedName("talktime")
    public String talktime;
    @SerializedName("validity")
    public String validity;
    @SerializedName("planDescription")
    public String planDescription;
    @SerializedName("positionOfItem")
    public int positionOfItem;
}
