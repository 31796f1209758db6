/*
 * Describes a wallet payment whose mode is reported as "FREECHARGE". It declares no fields of its
 * own, so every value, including the order fields, bank data, wallet balance, action URL, merchant
 * hash and saved state, lives in WalletInitData and its parents. The class is final, and its full
 * constructor is private, so filled instances come from the nested Builder. The public no-argument
 * constructor serves the Parcel wrapper, which fills the inherited public fields directly.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.Parcel;

@Parcel
public final class FreeChargeInitData extends WalletInitData {

    public FreeChargeInitData() {
        // required by parcel
    }

    /**
     * Forwards all fifteen values to the parent, but in a different order from this constructor's
     * own parameters. For example, walletBalance is eighth here and thirteenth in the super call.
     * Most values are Strings, so a position mix-up compiles silently, and each argument should be
     * checked by name.
     */
    private FreeChargeInitData(long orderId, double orderAmount, String mcgid, SmsRetryFlags smsRetryFlags, String gid, String mid, int bankId, String walletBalance, String actionUrl, String categoryName, String bankcode, int isSaved, String merchantHash, String transactionId, String gatewayMerchantHash) {
        // isSaved travels as an int from the builder into the parent constructor, where it is
        // handled.
        super(orderId, orderAmount, mcgid, smsRetryFlags, gid, mid, bankId, bankcode, categoryName, actionUrl, merchantHash, isSaved, walletBalance, transactionId, gatewayMerchantHash);
    }

    @Override
    public String getPaymentMode() {
        // The fixed mode tag, which differs from the sibling wallet type only in this value.
        return "FREECHARGE";
    }


    /**
     * Collects values through chained setters that each return this. Nothing is validated, and an
     * unset field keeps its Java default, so build() may pass 0 for orderId, bankId and isSaved,
     * 0.0 for orderAmount, and null for every String and for smsRetryFlags.
     */
    public static class Builder {

        private long orderId;
        private double orderAmount;
        private String mcgid;
        private SmsRetryFlags smsRetryFlags;
        private String gid;
        private String mid;
        private int bankId;
        private String walletBalance;
        private String actionUrl;
        private String categoryName;
        private String bankcode;
        private int isSaved;
        private String merchantHash;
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

        /**
         * Takes the saved state as an int rather than a boolean and passes it unchanged to the
         * constructor.
         */
        public Builder setSaved(int isSaved) {
            this.isSaved = isSaved;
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

        public Builder setWalletBalance(String walletBalance) {
            this.walletBalance = walletBalance;
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setBankcode(String bankcode) {
            this.bankcode = bankcode;
            return this;
        }

        public Builder setMerchantHash(String merchantHash) {
            this.merchantHash = merchantHash;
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
         * Arguments must line up with the private constructor's parameter order, with isSaved
         * between bankcode and merchantHash. Each call creates a separate instance from the
         * builder's current values.
         */
        public FreeChargeInitData build() {
            return new FreeChargeInitData(orderId,
                    orderAmount,
                    mcgid,
                    smsRetryFlags,
                    gid,
                    mid,
                    bankId,
                    walletBalance,
                    actionUrl,
                    categoryName,
                    bankcode,
                    isSaved,
                    merchantHash,
                    transactionId,
                    gatewayMerchantHash);
        }

    }
}
