/*
 * Parses a quick pay reply made of an availability flag and one card under data. The card holds an
 * amount, title, icon, two text lines, an order type, a sub-category and a list of actions, each
 * with a label and a deeplink.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickPayResponse {

    public class QuickPayAction {
        @SerializedName("label") public String label;
        @SerializedName("deeplink") public String deeplink;
    }

    public class QuickPayCard {
        @SerializedName("amount") public double amount;
        @SerializedName("title") public String title;
        @SerializedName("icon") public String icon;
        @SerializedName("primaryText") public String primaryText;
        @SerializedName("secondaryText") public String secondaryText;
        /**
         * Stays null when the JSON has no cta key.
         */
        @SerializedName("cta") public List<QuickPayAction> cta;
        @SerializedName("orderType") public int orderType;
        @SerializedName("subCategory") public int subCategory;
    }

    @SerializedName("isQuickPayAvailable") public boolean quickPayAvailable;
    /**
     * Is null when the reply has no data object, regardless of quickPayAvailable.
     */
    @SerializedName("data")
    public QuickPayCard data;
}
