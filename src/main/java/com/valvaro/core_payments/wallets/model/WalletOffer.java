/*
 * Gson-mapped holder for one wallet offer: its display text, category name and deep link, each
 * read from the JSON key of the same name.
 */
package com.valvaro.core_payments.wallets.model;

import com.google.gson.annotations.SerializedName;

public class WalletOffer {
    @SerializedName("offerText")
    public String offerText;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("deepLink")
    public String deepLink;

}
