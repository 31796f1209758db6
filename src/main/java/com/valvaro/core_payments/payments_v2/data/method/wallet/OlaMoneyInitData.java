/*
 * Holds the data needed to start an Ola Money wallet payment and reports its payment mode as a
 * fixed string. All of its fields come from WalletInitData. The nested Builder collects values
 * through chained setters, and build() passes them to the private constructor, which forwards them
 * unchanged to WalletInitData. Parceler rebuilds instances through the public no-arg constructor
 * and fills the fields directly, so that route skips the Builder entirely.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.Parcel;

/**
 * Parceler serializes this class field by field through the OlaMoneyInitData$$Parcelable wrapper.
 */
@Parcel
public final class OlaMoneyInitData extends WalletInitData {

    public OlaMoneyInitData() {
        // Public no-arg constructor for parceler
    }

    /**
     * This constructor is private, so outside this class the Builder is the only way to set values
     * through a constructor. The isSaved int becomes a boolean in WalletInitData.
     */
    private OlaMoneyInitData(long orderId, double orderAmount, String mcgid, SmsRetryFlags smsRetryFlags, String gid, String mid,
                                   int bankId, String bankcode, String categoryName, String actionUrl, String merchantHash, int isSaved,
                                   String walletBalance, String transactionId, String gatewayMerchantHash) {
        super(orderId, orderAmount, mcgid, smsRetryFlags, gid, mid, bankId, bankcode, categoryName, actionUrl, merchantHash, isSaved, walletBalance, transactionId, gatewayMerchantHash);
    }

    @Override
    public String getPaymentMode() {
        // The mode is fixed and does not depend on any field, so every instance reports the same
        // value.
        return "OLA_MONEY";
    }

    /**
     * Any field left unset keeps its Java default: 0 for the numbers, null for the strings and
     * flags. For example, calling build() with no setters gives orderId 0, orderAmount 0.0 and
     * isSaved false. Every setter returns this same builder, so calls can be chained, and each
     * build() creates a new object.
     */
    public static class Builder {
        private long orderId;
        private double orderAmount;
        private String mcgid;
        private SmsRetryFlags smsRetryFlags;
        private String gid;
        private String mid;
        private int bankId;
        private String bankcode;
        private String categoryName;
        private String actionUrl;
        private String merchantHash;
        private int isSaved;
        private String walletBalance;
        private String transactionId;
        private String gatewayMerchantHash;

        public Builder setOrderId(long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public Builder setMcgid(String mcgid) {
            this.mcgid = mcgid;
            return this;
        }

        public Builder setSmsRetryFlags(SmsRetryFlags smsRetryFlags) {
            this.smsRetryFlags = smsRetryFlags;
            return this;
        }

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setBankId(int bankId) {
            this.bankId = bankId;
            return this;
        }

        public Builder setBankcode(String bankcode) {
            this.bankcode = bankcode;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setMerchantHash(String merchantHash) {
            this.merchantHash = merchantHash;
            return this;
        }

        /**
         * The value stays an int until build(). Only 1 makes isSaved true, so passing 2 or -1
         * gives false.
         */
        public Builder setIsSaved(int isSaved) {
            this.isSaved = isSaved;
            return this;
        }

        public Builder setWalletBalance(String walletBalance) {
            this.walletBalance = walletBalance;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setGatewayMerchantHash(String gatewayMerchantHash) {
            this.gatewayMerchantHash = gatewayMerchantHash;
            return this;
        }

        /**
         * The arguments are passed by position, and several String parameters sit next to each
         * other. If this order stopped matching the constructor's order, values would land in the
         * wrong fields without any compile error.
         */
        public OlaMoneyInitData build() {
            return new OlaMoneyInitData(orderId, orderAmount, mcgid, smsRetryFlags, gid, mid, bankId, bankcode, categoryName, actionUrl, merchantHash, isSaved, walletBalance, transactionId, gatewayMerchantHash);
        }
    }

}
