/*
 * Holds the data needed to start a Paytm wallet payment. It reuses all of WalletInitData's fields
 * and reports a fixed payment-mode string. Values enter either through the public full
 * constructor, which the Builder calls, or through Parceler, which uses the no-arg constructor and
 * assigns the fields directly. Both constructor routes end in WalletInitData, where the isSaved
 * int becomes a boolean.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.Parcel;

/**
 * Parceler serializes this class through the PaytmWalletInitData$$Parcelable wrapper, one field at
 * a time.
 */
@Parcel
public final class PaytmWalletInitData extends WalletInitData {

    public PaytmWalletInitData() {
        // Public no-arg constructor for parceler
    }

    /**
     * This constructor is public, unlike its Ola Money counterpart, so callers may skip the
     * Builder. It adds nothing of its own and forwards every argument to WalletInitData.
     */
    public PaytmWalletInitData(long orderId, double orderAmount, String mcgid, SmsRetryFlags smsRetryFlags, String gid, String mid,
                               int bankId, String bankcode, String categoryName, String actionUrl, String merchantHash, int isSaved,
                               String walletBalance, String transactionId, String gatewayMerchantHash) {
        super(orderId, orderAmount, mcgid, smsRetryFlags, gid, mid, bankId, bankcode, categoryName, actionUrl, merchantHash, isSaved, walletBalance, transactionId, gatewayMerchantHash);
    }

    @Override
    public String getPaymentMode() {
        // The mode is the same for every instance, whatever the field values are.
        return "PAYTM_WALLET";
    }

    /**
     * Unset fields keep Java defaults, so build() with no setters gives orderId 0, orderAmount
     * 0.0, null strings and isSaved false. Setters return the same builder for chaining, and
     * repeated build() calls each create a separate object from the builder's current values.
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
         * isSaved stays an int here. Only 1 later becomes true; 0, 2 or any other value becomes
         * false.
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
         * The arguments are positional and many adjacent ones are Strings. If their order drifted
         * from the constructor's, values would be swapped silently instead of failing to compile.
         */
        public PaytmWalletInitData build() {
            return new PaytmWalletInitData(orderId, orderAmount, mcgid, smsRetryFlags, gid, mid, bankId, bankcode, categoryName, actionUrl, merchantHash, isSaved, walletBalance, transactionId, gatewayMerchantHash);
        }
    }
}
