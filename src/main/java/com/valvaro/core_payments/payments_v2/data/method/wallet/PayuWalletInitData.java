/*
 * Holds the data needed to start a PayU wallet payment. Besides WalletInitData's fields, it
 * carries a pgIdentifier and a payment mode that is stored per instance rather than fixed.
 * getPaymentMode therefore returns whatever was passed in, or null if nothing was set. Values
 * arrive through the public constructor, usually called by the Builder, or through Parceler via
 * the no-arg constructor and direct field writes. The inherited fields pass through
 * WalletInitData, which converts isSaved from an int.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.Parcel;

@Parcel
public final class PayuWalletInitData extends WalletInitData {

    /**
     * Set by the constructor and carried through parcels. Nothing in this class reads it.
     */
    public String pgIdentifier;
    /**
     * Package-private, so only code in this package can assign it directly; the wrapper's read
     * method does so. Callers elsewhere go through getPaymentMode.
     */
    String paymentMode;

    public PayuWalletInitData() {
        // Public no-arg constructor for parceler
    }

    /**
     * This parameter order differs from the other wallet types: pgIdentifier comes after
     * merchantHash, and paymentMode is last. Only the inherited values go to WalletInitData.
     */
    public PayuWalletInitData(long orderId, double orderAmount, String mcgid, SmsRetryFlags smsRetryFlags, String gid, String mid,
                              int bankId, String bankcode, String categoryName, String actionUrl, String merchantHash, String pgIdentifier,
                              int isSaved, String walletBalance, String transactionId, String gatewayMerchantHash, String paymentMode) {
        super(orderId, orderAmount, mcgid, smsRetryFlags, gid, mid, bankId, bankcode, categoryName, actionUrl, merchantHash, isSaved, walletBalance, transactionId, gatewayMerchantHash);
        this.pgIdentifier = pgIdentifier;
        this.paymentMode = paymentMode;
    }

    @Override
    public String getPaymentMode() {
        // Returns the stored mode, which is null when neither the Builder nor the parcel supplied
        // one.
        return this.paymentMode;
    }

    /**
     * Unset fields keep their Java defaults. For example, build() without setPaymentMode gives a
     * null payment mode, and isSaved stays false unless setIsSaved(1) is called. Setters return
     * this same builder for chaining.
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
        private String pgIdentifier;
        private int isSaved;
        private String walletBalance;
        private String transactionId;
        private String gatewayMerchantHash;
        private String paymentMode;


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

        public Builder setPgIdentifier(String pgIdentifier) {
            this.pgIdentifier = pgIdentifier;
            return this;
        }

        /**
         * Only 1 becomes true after build(); any other int becomes false.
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

        public Builder setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
            return this;
        }

        /**
         * The positional order must match the constructor, including pgIdentifier between
         * merchantHash and isSaved and paymentMode at the end. Swapping adjacent Strings here
         * would compile but assign the wrong values.
         */
        public PayuWalletInitData build() {
            return new PayuWalletInitData(orderId, orderAmount, mcgid, smsRetryFlags, gid, mid, bankId, bankcode, categoryName, actionUrl, merchantHash, pgIdentifier, isSaved, walletBalance, transactionId, gatewayMerchantHash, paymentMode);
        }
    }
}
