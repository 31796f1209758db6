/*
 * Holds two int totals, cashback and referral count, read from snake_case JSON keys.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class ReferralStats {
    @SerializedName("total_cashback") public int totalCashback;
    @SerializedName("total_referrals") public int totalReferrals;
}
