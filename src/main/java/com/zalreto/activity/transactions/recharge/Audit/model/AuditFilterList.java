/*
 * Wraps the AuditFilter entries that Gson reads from the "loyaltyPointsHistoryFilters" key; the
 * list starts empty rather than null.
 */
package com.zalreto.activity.transactions.recharge.Audit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter list for Audits
 */

public class AuditFilterList {
    @SerializedName("loyaltyPointsHistoryFilters")
    public List<AuditFilter> loyaltyPointsHistoryFilters = new ArrayList<>();
}
