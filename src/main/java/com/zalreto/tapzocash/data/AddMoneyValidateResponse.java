/*
 * Response to an add-money validation, filled by Gson from JSON. It carries a validity flag,
 * header and body text with a dialog type, a coupon message, and the resulting fees and amount.
 * Keys absent from the JSON leave their fields at Java defaults: false, 0 or null.
 */
package com.zalreto.tapzocash.data;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddMoneyValidateResponse implements Serializable {

    /**
     * A missing isValid key leaves this false, the same as an explicit false from the server.
     */
    @SerializedName("isValid")
    public boolean isValid;

    @SerializedName("convenienceFee")
    public BigDecimal convenienceFee;

    @SerializedName("headerDialog")
    public String headerDialog;

    @SerializedName("bodyDialog")
    public String bodyDialog;

    /**
     * BigDecimal fields are parsed from JSON numbers without binary rounding. A fee of 12.50, for
     * example, keeps both decimal places.
     */
    @SerializedName("strikedConvenienceFee")
    public BigDecimal strikedConvenienceFee;

    @SerializedName("dialogType")
    public int dialogType;

    @SerializedName("couponMessage")
    public String couponMessage;

    @SerializedName("convenienceSubText")
    public String convenienceSubText;

    @SerializedName("amount")
    public BigDecimal amount;

    /**
     * Uses the same OrderDataBean type as AddMoneyPreference.subscriptionCoupon, so both objects
     * carry subscription data in one shape.
     */
    @SerializedName("subscriptionCoupon")
    public OrderDataBean.SubscriptionBenefitInfo subscriptionCoupon;

    @SerializedName("subscribedUser")
    public boolean subscribedUser;

    @Override
    public String toString() {
        return "AddMoneyValidateResponse{" +
                "isValid=" + isValid +
                ", convenienceFee=" + convenienceFee +
                ", headerDialog='" + headerDialog + '\'' +
                ", bodyDialog='" + bodyDialog + '\'' +
                ", strikedConvenienceFee=" + strikedConvenienceFee +
                ", dialogType=" + dialogType +
                ", couponDesc='" + couponMessage + '\'' +
                ", convenienceSubText='" + convenienceSubText + '\'' +
                ", amount=" + amount +
                '}';
    }
}
