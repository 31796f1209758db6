package com.valvaro.core_payments.amazonpay;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.init.PaymentInitData;

/**
 * Init data of an Amazon Pay payment: the linked wallet's balance, and the signed payload, key and
 * iv that the server returns for the silent pay charge.
 */
public class AmazonPayInitData extends PaymentInitData {

    public String authCode;
    public String codeVerifier;
    public String clientId;
    public String balance;
    private String payload;
    private String key;
    private String iv;

    public AmazonPayInitData() {
    }

    @Override
    public String getPaymentMode() {
        return PaymentMode.AMAZON_PAY;
    }

    public String getBalance() {
        return balance;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public static class Builder {
        private final AmazonPayInitData data = new AmazonPayInitData();

        public Builder authCode(String authCode) { data.authCode = authCode; return this; }
        public Builder codeVerifier(String codeVerifier) { data.codeVerifier = codeVerifier; return this; }
        public Builder clientId(String clientId) { data.clientId = clientId; return this; }
        public Builder walletBalance(String walletBalance) { data.balance = walletBalance; return this; }
        public Builder orderId(long orderId) { data.orderId = orderId; return this; }
        public Builder amount(double amount) { data.orderAmount = amount; return this; }
        public Builder transactionId(String transactionId) { data.transactionId = transactionId; return this; }
        public Builder paymentSession(SmsRetryFlags smsRetryFlags) { data.smsRetryFlags = smsRetryFlags; return this; }
        public Builder gid(String gid) { data.gid = gid; return this; }
        public Builder mid(String mid) { data.mid = mid; return this; }
        public Builder gatewayMerchantHash(String hash) { data.gatewayMerchantHash = hash; return this; }
        public Builder mcgId(String mcgId) { data.mcgid = mcgId; return this; }

        public AmazonPayInitData build() {
            return data;
        }
    }
}
