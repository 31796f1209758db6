/*
 * Gson model of one product type: its numeric id, a type string and a description.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class ProductTypeData {
    @SerializedName("id")
    public long id;

    @SerializedName("type")
    public String type;

    @SerializedName("description")
    public String description;
}
