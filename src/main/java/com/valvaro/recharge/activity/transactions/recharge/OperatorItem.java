/*
 * Gson-mapped operator record: the JSON keys id and alias fill the fields of the same names, and
 * OperatorAdapter shows alias as the row text.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.google.gson.annotations.SerializedName;

public class OperatorItem {
    @SerializedName("id")
    private int id;

    @SerializedName("alias")
    private String alias;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
