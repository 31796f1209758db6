/*
 * Payment option record. Gson fills it from the JSON keys named in its annotations, and it is
 * copied field by field through PaymentMethod$$Parcelable. Several yes/no style values are ints
 * rather than booleans, while expired and payuWalletIndentifier are real booleans.
 */
package com.zalreto.activity.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class PaymentMethod implements Serializable
{
    @SerializedName("displayName")
    public String displayName;

    @SerializedName("gid")
    public String gid;

    @SerializedName("mcgId")
    public String mcgId;

    @SerializedName("bankId")
    public int bankId;

    @SerializedName("bankCode")
    public String bankCode;

    @SerializedName("paymentType")
    public String paymentType;

    /**
     * Filled from the JSON key "displayImage". This is a separate value from imageUrl and iconUrl.
     */
    @SerializedName("displayImage")
    public String image;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("subText")
    public String subText;

    @SerializedName("netBankingStatus")
    public int netBankingStatus;

    /**
     * Filled from the JSON key "isDisabled", despite the field's name.
     */
    @SerializedName("isDisabled")
    public int isGrayed;

    /**
     * Filled from the JSON key "retryOption".
     */
    @SerializedName("retryOption")
    public int retry;

    @SerializedName("isPopUp")
    public int isPopup;

    @SerializedName("disableReason")
    public String disableReason;

    @SerializedName("offerText")
    public String offerText;

    @SerializedName("actionUrl")
    public String actionUrl;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("cardBrandId")
    public int cardBrandId;

    /**
     * Filled from the JSON key "cvvHash". This is a separate value from gatewayMerchantHash.
     */
    @SerializedName("cvvHash")
    public String merchantHash;

    @SerializedName("gatewayMerchantHash")
    public String gatewayMerchantHash;

    @SerializedName("mid")
    public String mid;

    @SerializedName("expiryMonth")
    public int expiryMonth;

    @SerializedName("expiryYear")
    public int expiryYear;

    @SerializedName("expired")
    public boolean expired;

    @SerializedName("cardToken")
    public String cardToken;

    /**
     * Filled from the JSON key "cardNo".
     */
    @SerializedName("cardNo")
    public String cardNumber;

    @SerializedName("isSaved")
    public int isSaved;

    @SerializedName("walletId")
    public int walletId;

    /**
     * The class has a no-argument constructor, so Gson runs this initializer. "-1" therefore
     * remains when the JSON has no walletBalance key.
     */
    @SerializedName("walletBalance")
    public String walletBalance = "-1";

    @SerializedName("payuWalletIndentifier")
    public boolean payuWalletIndentifier;

    @SerializedName("pgIdentifier")
    public String pgIdentifier;

    @SerializedName("isPartnerPayment")
    public int isPartnerPayment;

    /**
     * Has no annotation, so Gson matches it by the field name "balanceFetched". It stays at -1
     * unless the JSON supplies a value, and it is still written to and read from the Parcel.
     */
    public int balanceFetched = -1;

}
