/*
 * Common start data for a payment method: order id and amount, transaction id, SMS retry flags and
 * gateway identifiers. Each subclass names its method through getPaymentMode.
 * PaymentFailureActivity compares that mode with these PaymentMode strings to choose a failure
 * event, and casts to the matching subclass to read balance fields.
 */
package com.valvaro.core_payments.init;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class PaymentInitData {

    public long orderId;
    public double orderAmount;
    public String transactionId;
    public String gid;
    public String mid;
    public String mcgid;
    public String gatewayMerchantHash;
    public SmsRetryFlags smsRetryFlags;

    public PaymentInitData(long orderId, double orderAmount, String transactionId, SmsRetryFlags smsRetryFlags, String gid, String mid, String gatewayMerchantHash, String mcgid) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.transactionId = transactionId;
        this.smsRetryFlags = smsRetryFlags;
        this.gid = gid;
        this.mid = mid;
        this.gatewayMerchantHash = gatewayMerchantHash;
        this.mcgid = mcgid;
    }

    /**
     * Leaves every field at its default (0, 0.0 or null) for subclasses that set fields
     * themselves.
     */
    public PaymentInitData() {
    }

    /**
     * Source-only retention: the annotation exists only to group the mode strings and is not kept
     * in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentMode {
        String CREDIT_DEBIT_CARD = "CC_DC";
        String AMAZON_PAY = "AMAZON_PAY";
        String NET_BANKING = "NET_BANKING";
        String PAYU_WALLET = "payu_wallet";
        String PAYTM_WALLET = "PAYTM_WALLET";
        String FREECHARGE_WALLET = "FREECHARGE";
        String MOBIKWIK_WALLET = "MOBIKWIK";
        String PAYTM_GATEWAY = "PAYTM";
        String OLA_MONEY_WALLET = "OLA_MONEY";
        String CASH_ON_DELIVERY = "COD";
        String DORTARIX_WALLET = "dortarix_wallet";
        String LOYALTY_POINTS = "LOYALTY";
        String PAYZAPP_WALLET = "PAYZAPP";
        String YPAY_CASH_WALLET = "YPAY_CASH";
        String PAYCASH_WALLET = "PAYCASH";
        String AIRTEL_MONEY_WALLET = "AIRTEL_MONEY";
        String OXIGEN_WALLET = "OXIGEN_WALLET";
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Compared with equals against the PaymentMode strings; PaymentFailureActivity sends no
     * failure event for a mode outside the card, Amazon Pay, COD, net banking and four wallet
     * values.
     */
    public abstract String getPaymentMode();
}
