/*
 * Holds the data for starting a wallet payment whose mode is reported as LOYALTY, on top of the
 * shared wallet fields kept in WalletInitData. Instances come from the public fifteen-argument
 * constructor, usually through Builder, or from the no-argument constructor.
 * ValvaroWalletInitData$$Parcelable uses the no-argument constructor and then assigns the fields
 * directly. Builder collects values through chained setters, and build() passes them all to the
 * constructor, which forwards them to WalletInitData in that class's own parameter order.
 */
package com.valvaro.core_payments.payments_v2.data.method;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.payments_v2.data.method.wallet.WalletInitData;

import org.parceler.Parcel;

/**
 * Parceler builds a $$Parcelable wrapper for this class; parcelsIndex = false keeps it out of the
 * shared index, so callers wrap it directly with ValvaroWalletInitData$$Parcelable.
 */
@Parcel
public final class ValvaroWalletInitData extends WalletInitData {

    /**
     * The parcel wrapper's read path needs this constructor: it creates an empty instance and then
     * sets each field. Every field keeps its Java default until then.
     */
    public ValvaroWalletInitData() {
    }

    /**
     * Takes isSaved as an int, while the parcel wrapper writes and reads that field as a boolean
     * through 1 and 0. How the int becomes the field is left to WalletInitData's constructor.
     */
    public ValvaroWalletInitData(final long orderId,
                               final double orderAmount,
                               final String walletBalance,
                               final SmsRetryFlags smsRetryFlags,
                               final String actionUrl,
                               final String categoryName,
                               final int bankId,
                               final String bankcode,
                               final String merchantHash,
                               final String mcgid,
                               final String gid,
                               final int isSaved,
                               final String mid,
                               final String transactionId,
                               final String gatewayMerchantHash) {

        // WalletInitData expects the values in a different order from this constructor's
        // parameters: mcgid comes third and walletBalance comes near the end. Many of them are
        // Strings, so a swapped pair would compile and quietly store one value in the other's
        // field. Keep this list matched to WalletInitData's constructor signature.
        super(orderId,
                orderAmount,
                mcgid,
                smsRetryFlags,
                gid,
                mid,
                bankId,
                bankcode,
                categoryName,
                actionUrl,
                merchantHash,
                isSaved,
                walletBalance,
                transactionId,
                gatewayMerchantHash);
    }

    /**
     * Every instance of this class reports this fixed payment mode, which overrides the superclass
     * value and does not depend on any field.
     */
    @Override
    public String getPaymentMode() {
        return "LOYALTY";
    }

    /**
     * A mutable collector that checks nothing. Any setter not called leaves its default in the
     * built object: orderId, bankId and isSaved are 0, orderAmount is 0.0, and all object fields
     * are null. Setters return the builder for chaining and may be called in any order or more
     * than once; the last value wins.
     */
    public static class Builder {

        private long orderId;
        private double orderAmount;
        private String walletBalance;
        private SmsRetryFlags smsRetryFlags;
        private String actionUrl;
        private String categoryName;
        private int bankId;
        private String bankcode;
        private String merchantHash;
        private String mcgid;
        private String gid;
        /**
         * Stored as an int rather than a boolean because the constructor takes it that way.
         */
        private int isSaved;
        private String mid;
        private String transactionId;
        private String gatewayMerchantHash;

        public Builder setOrderId(final long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setOrderAmount(final double orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public Builder setWalletBalance(final String walletBalance) {
            this.walletBalance = walletBalance;
            return this;
        }

        public Builder setSmsRetryFlags(final SmsRetryFlags retryFlags) {
            this.smsRetryFlags = retryFlags;
            return this;
        }

        public Builder setActionUrl(final String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setCategoryName(final String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setBankId(final int bankId) {
            this.bankId = bankId;
            return this;
        }

        public Builder setBankcode(final String bankcode) {
            this.bankcode = bankcode;
            return this;
        }

        public Builder setMerchantHash(final String merchantHash) {
            this.merchantHash = merchantHash;
            return this;
        }

        public Builder setMcgid(final String mcgid) {
            this.mcgid = mcgid;
            return this;
        }

        public Builder setGid(final String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setSaved(final int isSaved) {
            this.isSaved = isSaved;
            return this;
        }

        public Builder setMid(final String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setTransactionId(final String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setGatewayMerchantHash(final String gatewayMerchantHash) {
            this.gatewayMerchantHash = gatewayMerchantHash;
            return this;
        }

        /**
         * Creates a new instance on each call from the current values, so one builder can produce
         * several objects. Later setter calls do not change instances already built. The argument
         * order follows this class's constructor, not the superclass's.
         */
        public ValvaroWalletInitData build() {
            return new ValvaroWalletInitData(
                    orderId, orderAmount, walletBalance,
                    smsRetryFlags, actionUrl, categoryName,
                    bankId, bankcode, merchantHash, mcgid, gid,
                    isSaved, mid, transactionId, gatewayMerchantHash);
        }
    }
}
