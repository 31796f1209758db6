/*
 * Holds LoyaltyFilter entries read from "loyaltyPointsHistoryFilters", the same key that
 * AuditFilterList uses; the list starts empty.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter list for loyalty points
 */

public class LoyaltyFilterList {
    @SerializedName("loyaltyPointsHistoryFilters")
    public List<LoyaltyFilter> loyaltyPointsHistoryFilters = new ArrayList<>();
}
