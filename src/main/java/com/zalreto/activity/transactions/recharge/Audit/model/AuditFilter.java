/*
 * Holds one named filter and its integer values as read by Gson; the value list starts empty
 * rather than null.
 */
package com.zalreto.activity.transactions.recharge.Audit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AuditFilter {
    @SerializedName("value")
    public List<Integer> value = new ArrayList<>();
    @SerializedName("name")
    public String name;
}
