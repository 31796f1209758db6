/*
 * Gson model of one stored card or payment method, with each JSON key bound through
 * @SerializedName to a public field of the same name. It is Serializable, so it can be carried in
 * a Bundle or Intent.
 */
package com.valvaro.core_payments.wallets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavedCard implements Serializable {

    @SerializedName("cardName")
    public String cardName;

    @SerializedName("nameOnCard")
    public String nameOnCard;

    @SerializedName("cardToken")
    public String cardToken;

    @SerializedName("cardNo")
    public String cardNo;

    @SerializedName("cardBrandId")
    public int cardBrandId;

    @SerializedName("cardBrand")
    public String cardBrand;

    @SerializedName("expiryYear")
    public int expiryYear;

    @SerializedName("expiryMonth")
    public int expiryMonth;

    @SerializedName("paymentType")
    public String paymentType;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("displayImage")
    public String displayImage;

    @SerializedName("bankCode")
    public String bankCode;

    @SerializedName("bankId")
    public int bankId;

    @SerializedName("expired")
    public boolean expired;

    @SerializedName("actionUrl")
    public String actionUrl;

    @SerializedName("offerText")
    public String offerText;

    @SerializedName("paymentModeId")
    public String paymentModeId;

    @SerializedName("walletId")
    public int walletId;

    /**
     * isDisabled arrives as an int, not a boolean, so callers compare it with a number.
     */
    @SerializedName("isDisabled")
    public int isDisabled;

    @SerializedName("iconUrl")
    public String iconUrl;

    public double selectedAmount = -1;

    public boolean selected = false;
}
