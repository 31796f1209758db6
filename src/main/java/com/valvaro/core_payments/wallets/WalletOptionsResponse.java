/*
 * Gson model of the payment options reply: a popup header and text, an order type, a price and a
 * list of selectable PaymentOption entries. Each PaymentOption describes one method with its
 * display data, identifiers and flags. Both types are Serializable, so the whole response can be
 * put in a Bundle.
 */
package com.valvaro.core_payments.wallets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WalletOptionsResponse implements Serializable {

    @SerializedName("popUpHeader")
    public String popUpHeader;

    @SerializedName("popUpText")
    public String popUpText;

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("pricing")
    public double pricing;

    @SerializedName("paymentOptions")
    public List<PaymentOption> paymentOptions;

    public class PaymentOption implements Serializable {

        @SerializedName("paymentType")
        public String paymentType;

        @SerializedName("displayName")
        public String displayName;

        @SerializedName("imageUrl")
        public String imageUrl;

        @SerializedName("actionUrl")
        public String actionUrl;

        @SerializedName("offerText")
        public String offerText;

        @SerializedName("paymentModeId")
        public String paymentModeId;

        @SerializedName("walletId")
        public int walletId;

        @SerializedName("pgIdentifier")
        public String pgIdentifier;

        /**
         * The JSON key is the all-lowercase bankcode while the field is bankCode, and only the key
         * has to match the server.
         */
        @SerializedName("bankcode")
        public String bankCode;

        /**
         * This key is bound exactly as spelled here to the boolean isPayuWallet, so changing the
         * string breaks the mapping.
         */
        @SerializedName("payuWalletIndentifier")
        public boolean isPayuWallet;

        @SerializedName("isDisabled")
        public int isDisabled;

        @SerializedName("disableReason")
        public String disableReason;

        @SerializedName("isPopUp")
        public int isPopUp;

        @SerializedName("iconUrl")
        public String iconUrl;

        @SerializedName("merchantHash")
        public String merchantHash;

        @SerializedName("gateway")
        public String gateway;
    }
}
