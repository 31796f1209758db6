/*
 * Gson-mapped shape of a wallet response. It holds an optional referral block with a title, a
 * subtitle and call-to-action text. It also holds a titled list of places where the wallet balance
 * can be used, each with a name, an image and a deep link.
 */
package com.valvaro.core_payments.wallets.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletResponse {

    @SerializedName("referral")
    public ReferralInfo referral;

    /**
     * Read from the snake_case key wallet_balance_usages; Gson leaves this field null when the key
     * is absent.
     */
    @SerializedName("wallet_balance_usages")
    public UsageSection walletBalanceUsages;

    public static class ReferralInfo {
        @SerializedName("title")
        public String title;

        @SerializedName("sub_title")
        public String subTitle;

        @SerializedName("cta_name")
        public String ctaName;
    }

    public static class UsageSection {
        @SerializedName("title")
        public String title;

        @SerializedName("data")
        public List<UsageItem> data;

        public static class UsageItem {
            @SerializedName("name")
            public String name;

            @SerializedName("image")
            public String image;

            @SerializedName("deeplink")
            public String deeplink;
        }
    }
}
