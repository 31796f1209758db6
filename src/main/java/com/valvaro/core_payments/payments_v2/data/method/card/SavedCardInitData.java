/*
 * Describes a card payment whose isSaved() answers true. It adds a card token and a merchant hash
 * to the card and payment fields from CardInitData. The field constructor is private, so filled
 * instances come from Builder.build(). The public no-argument constructor serves
 * SavedCardInitData$$Parcelable, which creates an empty instance and sets the public fields
 * directly. A field added here survives parceling only if that wrapper's read and write helpers
 * also handle it.
 */
package com.valvaro.core_payments.payments_v2.data.method.card;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.Parcel;

@Parcel
public final class SavedCardInitData extends CardInitData {

    /**
     * These two fields belong only to this subclass. They are set after super(...) and come first
     * in the parcel layout.
     */
    public String cardToken;
    public String merchantHash;

    /**
     * Used by the wrapper's read path; all fields keep their defaults until it assigns them.
     */
    public SavedCardInitData() {
    }

    /**
     * Private, so callers go through Builder, which supplies every argument, including null for
     * any that were not set.
     */
    private SavedCardInitData(final long orderId,
                              final double orderAmount,
                              final String gid,
                              final SmsRetryFlags smsRetryFlags,
                              final String mid,
                              final String transactionId,
                              final String cardNumber,
                              final String cvv,
                              final String expiryYear,
                              final String expiryMonth,
                              final String cardType,
                              final String cardToken,
                              final String merchantHash,
                              final String gatewayMerchantHash,
                              final String mcgid) {

        // Forwards the shared values to CardInitData, whose parameter order matches the leading
        // parameters here. cardToken and merchantHash are held back and set below. Many arguments
        // are Strings, so reordering them would compile but store values in the wrong fields.
        super(
                orderId,
                orderAmount,
                gid,
                smsRetryFlags,
                mid,
                transactionId,
                cardNumber,
                cvv,
                expiryYear,
                expiryMonth,
                cardType,
                gatewayMerchantHash,
                mcgid);

        this.cardToken = cardToken;
        this.merchantHash = merchantHash;
    }

    /**
     * Always true for this class. CardInitData declares it abstract, so code holding a
     * CardInitData can tell saved cards from unsaved ones without a type check.
     */
    @Override
    public boolean isSaved() {
        return true;
    }

    /**
     * A collector for all fifteen values that checks nothing. Any setter not called leaves 0, 0.0
     * or null in the built object, and nothing ensures that a token or card number was given.
     * Setters can be called in any order and repeated; the last value is kept.
     */
    public static class Builder {

        private long orderId;
        private double orderAmount;
        private String gid;
        private SmsRetryFlags smsRetryFlags;
        private String mid;
        private String transactionId;
        private String cardNumber;
        private String cvv;
        private String expiryYear;
        private String expiryMonth;
        private String cardType;

        /**
         * cardToken and merchantHash belong to this class. gatewayMerchantHash and mcgid go
         * through CardInitData to PaymentInitData.
         */
        private String cardToken;
        private String merchantHash;
        private String gatewayMerchantHash;
        private String mcgid;

        public Builder setOrderId(final long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setOrderAmount(final double orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public Builder setGid(final String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setSmsRetryFlags(final SmsRetryFlags smsRetryFlags) {
            this.smsRetryFlags = smsRetryFlags;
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

        public Builder setCardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder setCvv(final String cvv) {
            this.cvv = cvv;
            return this;
        }

        public Builder setExpiryYear(final String expiryYear) {
            this.expiryYear = expiryYear;
            return this;
        }

        public Builder setExpiryMonth(final String expiryMonth) {
            this.expiryMonth = expiryMonth;
            return this;
        }

        public Builder setCardType(final String cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder setCardToken(final String cardToken) {
            this.cardToken = cardToken;
            return this;
        }

        public Builder setMerchantHash(final String merchantHash) {
            this.merchantHash = merchantHash;
            return this;
        }

        public Builder setGatewayMerchantHash(final String gatewayMerchantHash) {
            this.gatewayMerchantHash = gatewayMerchantHash;
            return this;
        }

        public Builder setMcgid(final String mcgid) {
            this.mcgid = mcgid;
            return this;
        }

        /**
         * Returns a new instance on each call, so the builder can be reused. The arguments follow
         * the private constructor's order, with cardToken and merchantHash placed between cardType
         * and gatewayMerchantHash.
         */
        public SavedCardInitData build() {
            return new SavedCardInitData(
                    orderId,
                    orderAmount,
                    gid,
                    smsRetryFlags,
                    mid,
                    transactionId,
                    cardNumber,
                    cvv,
                    expiryYear,
                    expiryMonth,
                    cardType,
                    cardToken,
                    merchantHash,
                    gatewayMerchantHash,
                    mcgid);
        }
    }
}
