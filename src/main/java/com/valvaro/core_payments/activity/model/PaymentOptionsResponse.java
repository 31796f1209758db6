/*
 * Maps a payment-options response with Gson: a list of options, each with gateway, type, display
 * and disable data, plus pricing, order type and pop-up texts.
 */
package com.valvaro.core_payments.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentOptionsResponse implements Serializable{


    /**
     * Non-static inner class, so each PaymentOption belongs to an enclosing PaymentOptionsResponse
     * instance.
     */
    public class PaymentOption  implements  Serializable{


        @SerializedName("gateway")
        public String gateway;

        @SerializedName("paymentType")
        public String paymentType;

        @SerializedName("displayName")
        public String displayName;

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

        @SerializedName("bankcode")
        public String bankcode;

        @SerializedName("imageUrl")
        public String imageUrl;

        /**
         * The JSON key is matched exactly as spelled in the annotation, which differs from the
         * field name.
         */
        @SerializedName("payuWalletIndentifier")
        public boolean payuWalletIdentifier;

        /**
         * Int flags, not booleans; a missing key leaves 0, and disableReason carries the text.
         */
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

    }



    /**
     * Null when the key is absent from the response.
     */
    @SerializedName("paymentOptions")
    public List<PaymentOption> paymentOptions;

    @SerializedName("pricing")
    public double pricing;

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("popUpHeader")
    public String popUpHeader;

    @SerializedName("popUpText")
    public String popUpText;




}
