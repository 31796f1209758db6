/*
 * Same shape as AuditFilter: a name and integer values from JSON, with the value list starting
 * empty.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter
 */

public class LoyaltyFilter {
    @SerializedName("value")
    public List<Integer> value = new ArrayList<>();
    @SerializedName("name")
    public String name;

}
